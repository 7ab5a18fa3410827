/*
 * Renders Article rows of view type 11 with the item_fzzr layout. The data binding is attached
 * once when the holder is created, so convert can fetch it later. convert runs the base class step
 * first and returns early if the item view has no binding.
 */
package com.obnorel.app.home.adapter.itemtype

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.databinding.ItemFzzrBinding
import com.obnorel.app.home.adapter.base.BaseTypeItemProvider
import com.obnorel.app.home.bean.Article

class FZZRProvider(private var showBorder: Boolean = true)
    : BaseTypeItemProvider<Article>(showBorder) {

    override fun convert(helper: BaseViewHolder, item: Article) {
        super.convert(helper, item)
        val binding = helper.getBinding<ItemFzzrBinding>() ?: return

        val size = getAdapter()!!.headerLayoutCount
        val position = helper.layoutPosition - getAdapter()!!.headerLayoutCount

    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ItemFzzrBinding>(viewHolder.itemView)
    }

    override val itemViewType: Int
        get() = 11

    override val layoutId: Int
        get() = R.layout.item_fzzr

}
