/*
 * Category list adapter with at most one checked row. The row whose layout position equals
 * checkIndex is drawn disabled with its indicator view shown, and every other row is drawn enabled
 * with the indicator hidden. setCheck redraws the whole list, and theme colors are reapplied on
 * each bind.
 */
package com.obnorel.app.wedia.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.app.model.AppThemeModel
import com.obnorel.app.databinding.ItemWemediaCategoryBinding
import com.obnorel.app.wedia.bean.CatalogBean

class CatalogAdapter(layoutID: Int) : BaseQuickAdapter<CatalogBean.ListBean, BaseViewHolder>(layoutID) {

    /**
     * -1 matches no position, so every row starts enabled.
     */
    private var checkIndex = -1

    override fun convert(holder: BaseViewHolder, item: CatalogBean.ListBean) {
        // Rows without a binding are skipped. onItemViewHolderCreated attaches the binding when
        // each holder is created.
        val binding = holder.getBinding<ItemWemediaCategoryBinding>() ?: return
        binding.textName.text = item.catalogName
        binding.parent.isEnabled = checkIndex != holder.layoutPosition
        binding.textName.isEnabled = checkIndex != holder.layoutPosition
        binding.view.visibility = if (checkIndex != holder.layoutPosition) View.GONE else View.VISIBLE

        binding.view.setBackgroundColor(AppThemeModel.getThemeColor())
        AppThemeModel.setTextSelectColor(binding.textName)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    fun setCheck(position: Int) {
        this.checkIndex = position
        notifyDataSetChanged()
    }
}
