/*
 * Binds the list row of view type 99, which holds a themed block with a title, a button that opens
 * the media-apply web page and a horizontal list of recommended accounts. Each bind builds a fresh
 * MediaRecommendAdapter from item.child, so the inner list always shows the current row's
 * children. Follow taps in the inner list reach mListener with both the outer and the inner
 * position, so the owner can find the account in the nested data.
 */
package com.obnorel.app.wedia.adapter.itemtype

import android.app.Activity
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.app.AppCache
import com.obnorel.app.app.model.AppThemeModel
import com.obnorel.app.databinding.ItemNewsOtherRecyclerMediaBinding
import com.obnorel.app.route.AcRoute
import com.obnorel.app.utils.setDefaultManager
import com.obnorel.app.wedia.bean.MediaBean
import com.obnorel.app.wedia.bean.MediaNewsListBean

open class MediaRecommendProvider : BaseItemProvider<MediaNewsListBean.ListBean>() {

    /**
     * The arguments are the outer row position, the inner position, the tapped account and the
     * inner adapter.
     */
    private var mListener: ((Int, Int, MediaBean, MediaRecommendAdapter) -> Unit)? =
        null

    fun setAttentionListener(listener: (Int, Int, MediaBean, MediaRecommendAdapter) -> Unit) {
        this.mListener = listener
    }

    override val itemViewType: Int
        get() = 99
    override val layoutId: Int
        get() = R.layout.item_news_other_recycler_media

    fun notifyChildAdapter(listBean: MediaBean) {
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, item: MediaNewsListBean.ListBean) {
        val binding = helper.getBinding<ItemNewsOtherRecyclerMediaBinding>() ?: return
        AppThemeModel.setDrawable(binding.mediaRecommendView)
        AppThemeModel.setStroke(binding.textApplyMedia, 5)
        binding.textApplyMedia.setTextColor(AppThemeModel.getThemeColor())
        binding.textTitle.text = item.mediaName
        binding.frameApplyMedia.visibility = View.VISIBLE
        binding.frameApplyMedia.setOnClickListener {
            // The address is AppCache.config's webUrl followed by /media-apply.html.
            AcRoute.routeLinkActivity(
                context as Activity,
                "${AppCache.config?.webUrl}/media-apply.html"
            )
        }
        binding.recycler.setDefaultManager(context, 0)
        val adapter = MediaRecommendAdapter(R.layout.item_recommend_media)
        binding.recycler.adapter = adapter
        adapter.setNewInstance(item.child as MutableList<MediaBean>?)
                // Looks up the tapped account in item.child by its inner position and opens its
                // detail page by mediaID.
                adapter.setOnItemClickListener { _, _, position ->
            AcRoute.routeMediaNumDetailsActivity(
                context as Activity,
                (item.child[position] as MediaBean).mediaID
            )
        }
        // Wraps the inner callback and adds helper.layoutPosition, which is the outer row's
        // position at tap time.
        adapter.setAttentionListener {position: Int,item: MediaBean,adapter: MediaRecommendAdapter ->
            mListener?.invoke(helper.layoutPosition, position, item, adapter)
        }
    }
}
