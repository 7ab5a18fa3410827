/*
 * Binds special-topic rows from an Article, showing its pic1 image and its title. convert reads
 * the binding attached in onViewHolderCreated and returns early when a holder has none.
 */
package com.obnorel.app.wedia.adapter.itemtype

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.databinding.ItemNewsSpecialsBinding
import com.obnorel.app.home.bean.Article
import com.obnorel.app.utils.loadImage

class WeMediaSpecialProvider : BaseItemProvider<Article>() {
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    /**
     * This value must differ from the view types of the other providers in the same adapter, so
     * that rows of type 4 get this layout.
     */
    override val itemViewType: Int
        get() = 4

    override val layoutId: Int
        get() = R.layout.item_news_specials

    override fun convert(helper: BaseViewHolder, item: Article) {
        val binding = helper.getBinding<ItemNewsSpecialsBinding>() ?: return
        binding.image.loadImage(item.pic1)
        binding.speciaTitle.text = item.title
    }

}
