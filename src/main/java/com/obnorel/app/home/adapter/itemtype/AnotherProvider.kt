/*
 * Provider for view type 11, which draws an image-only special-article layout. onViewHolderCreated
 * attaches data binding to each new row. That makes getBinding available when convert runs.
 * convert applies the base theming, then fills the image.
 */
package com.obnorel.app.home.adapter.itemtype

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.databinding.ItemSpecialArticleOnlyImgBinding
import com.obnorel.app.home.adapter.base.BaseTypeItemProvider
import com.obnorel.app.home.bean.Article

/**
 * 功能：专题文章（仅图片）布局提供者
 */
open class AnotherProvider(private var showBorder:Boolean=true): BaseTypeItemProvider<Article>(showBorder) {

    override fun convert(helper: BaseViewHolder, item: Article) {
        super.convert(helper, item)
        // A row without an attached binding is left with only the base theming.
        val binding=helper.getBinding<ItemSpecialArticleOnlyImgBinding>() ?: return
        getAdapter()!!.headerLayoutCount
        helper.layoutPosition
        getAdapter()!!.headerLayoutCount
        // The article's id is passed directly as a drawable resource id.
        binding.image.setImageResource(item.id)
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override val itemViewType: Int
        get() = 11
    override val layoutId: Int
        get() = R.layout.item_special_article_only_img
}
