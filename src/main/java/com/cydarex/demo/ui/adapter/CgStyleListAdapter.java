/*
 * Lists saved text styles as sample rows and keeps each style stored under a fixed file name in
 * the app's files directory. A style holds a typeface index, text colour, background colour and
 * size. refreshData deletes every file named in styleNames and writes the new beans in order
 * through FileUtil.saveObject, so bean i lands in styleNames[i]. Only then does it replace the
 * in-memory list and redraw. getView renders one fixed sample text in each style and alternates
 * row backgrounds.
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
import com.cydarex.demo.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.droidparts.adapter.holder.ViewHolder;

/**
 * Describe: CG文字配置样式Adapter
 */
public class CgStyleListAdapter extends BaseAdapter {
    private static final String TEXT_CG_STYLE_1 = "TEXT_CG_STYLE_1";
    private static final String TEXT_CG_STYLE_2 = "TEXT_CG_STYLE_2 ";
    private static final String TEXT_CG_STYLE_3 = "TEXT_CG_STYLE_3 ";
    private static final String TEXT_CG_STYLE_4 = "TEXT_CG_STYLE_4 ";
    private static final String TEXT_CG_STYLE_5 = "TEXT_CG_STYLE_5 ";
    private static final String TEXT_CG_STYLE_6 = "TEXT_CG_STYLE_6 ";
    private static final String TEXT_CG_STYLE_7 = "TEXT_CG_STYLE_7 ";
    private static final String TEXT_CG_STYLE_8 = "TEXT_CG_STYLE_8 ";
    private static final String TEXT_CG_STYLE_9 = "TEXT_CG_STYLE_9 ";
    private static final String TEXT_CG_STYLE_10 = "TEXT_CG_STYLE_10";
    private static final String TEXT_CG_STYLE_11 = "TEXT_CG_STYLE_11";
    private static final String TEXT_CG_STYLE_12 = "TEXT_CG_STYLE_12";
    private static final String TEXT_CG_STYLE_13 = "TEXT_CG_STYLE_13";
    private static final String TEXT_CG_STYLE_14 = "TEXT_CG_STYLE_14";
    private static final String TEXT_CG_STYLE_15 = "TEXT_CG_STYLE_15";
    /**
     * File names for the style slots in slot order. refreshData saves bean i of its list under
     * entry i, so the 15 entries limit how many styles it can store.
     */
    public static final String[] styleNames = {
            TEXT_CG_STYLE_1, TEXT_CG_STYLE_2, TEXT_CG_STYLE_3, TEXT_CG_STYLE_4,
            TEXT_CG_STYLE_5, TEXT_CG_STYLE_6, TEXT_CG_STYLE_7, TEXT_CG_STYLE_8,
            TEXT_CG_STYLE_9, TEXT_CG_STYLE_10, TEXT_CG_STYLE_11, TEXT_CG_STYLE_12,
            TEXT_CG_STYLE_13, TEXT_CG_STYLE_14, TEXT_CG_STYLE_15
    };
    private Context context;
    private List<CgTextStyleBean> styleData = new ArrayList<>();

    public CgStyleListAdapter(Context context) {
        this.context = context;
    }

    /** 更新数据，缓存存储数据 */
    public void refreshData(List<CgTextStyleBean> data) {
        styleData.clear();
        // Deleting every slot first removes files left beyond the new list's length. For example,
        // if 5 styles were saved and 3 arrive, slots 4 and 5 would otherwise stay on disk. An
        // exception here is only printed, so saving still goes ahead.
        try {
            for (int i = 0; i < styleNames.length; i++) {
                File mFile = new File(QKApplication.getContext().getFilesDir(), styleNames[i]);
                if (mFile.exists()) {
                    mFile.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // data must hold at most styleNames.length (15) beans. A 16th bean would throw
        // ArrayIndexOutOfBoundsException after the first 15 were already saved, and before the
        // in-memory list is updated.
        for (int i = 0; i < data.size(); i++) {
            CgTextStyleBean bean = data.get(i);
            FileUtil.saveObject(styleNames[i], bean);
        }
        // The in-memory list changes only after every save has run, so the rows and the stored
        // files match once this returns.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        CgTextStyleBean bean = styleData.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cg_text_style, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Every row shows the same sample text, and only its styling changes with the bean.
        holder.tvSample.setText("长按编辑");
        // The bean stores the typeface as an index, which QKApplication.getTypeWithIndex turns
        // into a Typeface.
        holder.tvSample.setTypeface(QKApplication.getTypeWithIndex(bean.getTextTypeFace()));
        // Both colours go through Color.parseColor, which throws IllegalArgumentException on a
        // string that is not a colour.
        holder.tvSample.setTextColor(Color.parseColor(bean.getTextColor()));
        holder.tvSample.setBackgroundColor(Color.parseColor(bean.getBackgroundColor()));
        // The size is shown with a "pt" suffix, so a size of 24 reads "24pt".
        holder.tvSize.setText(bean.getTextSize() + "pt");

        // Even positions (0, 2, 4…) get cg_text_item_back and odd positions get
        // cg_text_item_back2, which gives striped rows.
        if ((position % 2) != 1) {
            holder.ll_item.setBackgroundResource(R.drawable.cg_text_item_back);
        } else {
            holder.ll_item.setBackgroundResource(R.drawable.cg_text_item_back2);
        }
        return convertView;
    }

    class Holder extends ViewHolder {
        private TextView tvSample;
        private TextView tvSize;
        private LinearLayout ll_item;

        public Holder(View view) {
            super(view);
            tvSample = (TextView) view.findViewById(R.id.item_cg_text_style_sample);
            tvSize = (TextView) view.findViewById(R.id.item_cg_text_style_size);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_cg_text_style_item);
        }
    }

}
