/*
 * Lists first-level columns with one row marked as selected. setCheck stores that position and
 * redraws every row. convert draws the selected row with its views disabled and its indicator
 * visible in the theme colour. Row 0 is selected at the start.
 */
package com.obnorel.app.home.adapter

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.app.model.AppThemeModel
import com.obnorel.app.databinding.ItemWemediaCategoryBinding
import com.obnorel.app.home.bean.ColumnBean

class LinkageFirstLevelAdapter(layoutID: Int) :
    BaseQuickAdapter<ColumnBean, BaseViewHolder>(layoutID) {
    private var checkIndex = 0;

    override fun convert(holder: BaseViewHolder, item: ColumnBean) {
        var viewDataBinding: ItemWemediaCategoryBinding = holder.getBinding() ?: return

        viewDataBinding.textName.text = item.columnName
        // The selected row is drawn disabled while the other rows stay enabled, so the layout's
        // disabled state gives the selected look.
        viewDataBinding.parent.isEnabled = checkIndex != holder.layoutPosition
        viewDataBinding.textName.isEnabled = checkIndex != holder.layoutPosition
        viewDataBinding.view.visibility = if(checkIndex != holder.layoutPosition) View.GONE else View.VISIBLE
        viewDataBinding.view.setBackgroundColor(AppThemeModel.getThemeColor())
        AppThemeModel.setTextSelectColor(viewDataBinding.textName)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    fun setCheck(position: Int) {
        checkIndex = position
        // A full refresh redraws both the old and the new selected row.
        notifyDataSetChanged()
    }

    fun getCheck(): Int {
        return checkIndex
    }
}
