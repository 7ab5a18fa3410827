/*
 * Lists second-level columns in item_level_0 rows and draws the row at the checked position
 * disabled. setCheck moves that position and refreshes the whole list.
 */
package com.obnorel.app.home.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.databinding.ItemLevel0Binding
import com.obnorel.app.home.bean.ColumnBean

class LinkageSecondLevelAdapter(private var level: Int = 0) :
    BaseQuickAdapter<ColumnBean, BaseViewHolder>(R.layout.item_level_0) {
    /**
     * -1 matches no row, so nothing is selected until setCheck runs.
     */
    private var checkIndex = -1

    override fun convert(holder: BaseViewHolder, item: ColumnBean) {
        val viewDataBinding: ItemLevel0Binding = holder.getBinding() ?: return

        // A null column name is shown as empty text.
        viewDataBinding.textName.text = item.columnName ?: ""
        viewDataBinding.parent.isEnabled = checkIndex != holder.layoutPosition
        viewDataBinding.textName.isEnabled = checkIndex != holder.layoutPosition
    }


    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }
    fun setCheck(position: Int) {
        checkIndex = position
        notifyDataSetChanged()
    }
}
