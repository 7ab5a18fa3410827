/*
 * Shows each ColumnBean's name in a list item and, while edit mode is on, marks items from layout
 * position 5 onward as removable by animating them and showing their close view, while the first
 * five never change. setCanEdit flips the mode and rebinds every row through convert. A tap on a
 * close view reports the row's current position to the ClickCloseListener. onItemMove reorders the
 * backing list while DragItemHelperCallBack drives a drag.
 */
package com.obnorel.app.columns.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obnorel.app.R;
import com.obnorel.app.home.bean.ColumnBean;

import java.util.List;

/**
 * 自定义栏目适配器
 */
public class CustomColumnAdapter extends BaseQuickAdapter<ColumnBean, BaseViewHolder> {

    private boolean mCanEdit;
    private ClickCloseListener mListener;
    /**
     * Same list reference the constructor received; onItemMove reorders it in place.
     */
    private List<ColumnBean> mData;

    public CustomColumnAdapter(int layoutResId, @Nullable List<ColumnBean> data, ClickCloseListener listener) {
        super(layoutResId, data);
        mData = data;
        mListener = listener;
    }

    /**
     * 是否显示退出按钮
     */

    public void setCanEdit(boolean canEdit) {
        this.mCanEdit = canEdit;
        // Full rebind, so convert applies the new mode to every visible row.
        notifyDataSetChanged();
    }

    public boolean getCanEdit() {
        return mCanEdit;
    }

    @Override
    protected void convert(BaseViewHolder helper, ColumnBean item) {
        helper.setText(R.id.text_columnname, item.getColumnName());
        View relativeView = helper.getView(R.id.relative);
        View closeView = helper.getView(R.id.layout_close);
        if (mCanEdit) {
            // Positions 0 to 4 stay fixed even in edit mode; position 5 is the first that animates
            // and gets a close button.
            if (helper.getLayoutPosition() >= 5) {
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.custom_column);
                relativeView.startAnimation(animation);
                closeView.setVisibility(View.VISIBLE);
            } else {
                // Rows are recycled, so a fixed row may still carry an animation from an earlier
                // bind and must be cleared.
                relativeView.clearAnimation();
                closeView.setVisibility(View.GONE);
            }
        } else {
            relativeView.clearAnimation();
            closeView.setVisibility(View.GONE);
        }

        // The position is read at click time, so it stays correct after drags moved this row
        // without rebinding it.
        closeView.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.clickClose(helper.getLayoutPosition());
            }
        });
    }

    public interface ClickCloseListener {
        void clickClose(int position);
    }

    /**
     * Removes, then reinserts, so toPosition counts in the shortened list: moving 6 to 8 among ten
     * items takes item 6 out, shifts 7 and 8 down, and puts it at index 8.
     */
    public void onItemMove(int fromPosition, int toPosition) {
        ColumnBean bean = mData.get(fromPosition);
        mData.remove(fromPosition);
        mData.add(toPosition, bean);
        notifyItemMoved(fromPosition, toPosition);
    }
}
