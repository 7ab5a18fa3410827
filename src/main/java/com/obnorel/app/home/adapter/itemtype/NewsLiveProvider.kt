/*
 * View type 6, using its own live-news layout. onViewHolderCreated attaches data binding, and
 * convert then reads it back through DataBindingUtil. convert does not call super, so none of the
 * base theme tinting is applied. It hides the title bar, text and personal text, then sets the
 * title and loads pic1.
 */
package com.obnorel.app.home.adapter.itemtype

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.databinding.ItemLiveNewsLivingBinding
import com.obnorel.app.home.bean.Article
import com.obnorel.app.utils.getDp
import com.obnorel.app.utils.loadImage

/**
 * 功能：新闻正在播放布局提供者
 *
 */
open class NewsLiveProvider(private var showBorder:Boolean):NewsNormalProvider(showBorder){

    override fun convert(helper: BaseViewHolder, item: Article) {
        // Returns null when the row has no binding. Every step below then does nothing because of
        // the safe calls.
        val binding=DataBindingUtil.getBinding<ItemLiveNewsLivingBinding>(helper.itemView)
        binding?.layoutItemNormal?.run {
            // Padding is 15 on the left and right, 10 on top and 0 at the bottom. Each value goes
            // through getDp and is truncated to Int.
            setPadding(15f.getDp().toInt(),10f.getDp().toInt(),15f.getDp().toInt(),0)
        }
        binding?.linearTitle?.visibility=View.GONE
        binding?.text?.visibility=View.GONE
        binding?.textPersonal?.visibility=View.GONE
        binding?.textTitle?.text=item.title

        binding?.image?.let {
            loadImage(it,item.pic1)
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override val layoutId: Int
        get() = R.layout.item_live_news_living
    override val itemViewType: Int

        get() = 6
}
