/*
 * Lists typefaces for text styling. Each row shows a bean's main text drawn in that bean's
 * typeface, and one row is highlighted. refreshData replaces the list and redraws. setMSelected
 * chooses the highlighted row that getView compares each position against.
 */
package com.cydarex.demo.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydarex.demo.QKApplication;
import com.cydarex.demo.R;
import com.cydarex.demo.bean.CgTextStyleBean;

import java.util.ArrayList;
import java.util.List;

import org.droidparts.adapter.holder.ViewHolder;

/**
 * Describe: 文字字体配置listviewAdapter
 */
public class CgTextTypeFaceListAdapter extends BaseAdapter {
    private Context context;
    private List<CgTextStyleBean> styleData = new ArrayList<>();
    /**
     * Index of the highlighted row. It starts at 0, so the first typeface is highlighted until
     * changed. Setting it does not redraw.
     */
    public int mSelected;

    public int getMSelected() {
        return mSelected;
    }

    public void setMSelected(int mSelected) {
        this.mSelected = mSelected;
    }

    public CgTextTypeFaceListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the adapter's own copy of the entries and asks the list view to redraw.
     */
    public void refreshData(List<CgTextStyleBean> data) {
        styleData.clear();
        styleData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return styleData.size();
    }

    @Override
    public Object getItem(int arg0) {
        return styleData;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        final CgTextStyleBean bean = styleData.get(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cg_text_typeface, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.tvTypeFace.setText(bean.getMainText());
        // The bean stores the typeface as an index, which QKApplication.getTypeWithIndex turns
        // into a Typeface.
        holder.tvTypeFace.setTypeface(QKApplication.getTypeWithIndex(bean.getTextTypeFace()));

        // Unselected rows get a solid colour instead of the transparent one the colour adapters
        // use. Both branches set a background so a recycled view drops an old highlight.
        if (position == mSelected) {
            holder.ll_item.setBackgroundResource(R.drawable.item_text_facetype_back);
        } else {
            holder.ll_item.setBackgroundColor(Color.parseColor("#252c32"));
        }
        return convertView;
    }

    class Holder extends ViewHolder {

        private TextView tvTypeFace;
        private LinearLayout ll_item;

        public Holder(View view) {
            super(view);
            tvTypeFace = (TextView) view.findViewById(R.id.item_cg_text_typeface);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_cg_text_style_item);
        }
    }

}
