/*
 * Feeds text-colour swatches from CgTextStyleBean entries into a list view and highlights one row.
 * refreshData replaces the list and redraws. setMSelected chooses which row getView highlights,
 * and row 0 always shows the transparency image instead of a colour.
 */
package com.cydarex.demo.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cydarex.demo.R;
import com.cydarex.demo.bean.CgTextStyleBean;

import java.util.ArrayList;
import java.util.List;

import org.droidparts.adapter.holder.ViewHolder;

/**
 * Describe: 文字颜色配置listviewAdapter
 */
public class CgTextColorListAdapter extends BaseAdapter {
    /**
     * getView highlights only the row whose position equals mSelected. Setting mSelected to this
     * value therefore highlights no row while the list has no more than 10,001 entries.
     */
    public static final int NO_SELECTED = 10001;
    private Context context;
    private List<CgTextStyleBean> styleData = new ArrayList<>();
    /**
     * Starts at 0, so the first row is highlighted until a caller sets another index. Setting it
     * does not redraw anything.
     */
    public int mSelected;

    public int getMSelected() {
        return mSelected;
    }

    public void setMSelected(int mSelected) {
        this.mSelected = mSelected;
    }

    public CgTextColorListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the caller's entries into the adapter's own list, then asks the list view to redraw.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cg_text_color, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        if (position == 0) {
            holder.imageView.setBackgroundResource(R.mipmap.transparency);
        } else {
            // Uses the bean's text colour, where the background adapter uses its background
            // colour. Color.parseColor throws IllegalArgumentException on an invalid colour
            // string.
            holder.imageView.setBackgroundColor(Color.parseColor(bean.getTextColor()));
        }

        // Both branches set a background so a recycled view does not keep the previous row's
        // highlight.
        if (position == mSelected) {
            holder.ll_item.setBackgroundResource(R.drawable.item_text_facetype_back);
        } else {
            holder.ll_item.setBackgroundResource(R.color.transparent);
        }
        return convertView;
    }

    class Holder extends ViewHolder {

        private ImageView imageView;
        private LinearLayout ll_item;

        public Holder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.iv_image_view);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_cg_text_style_item);
        }
    }

}
