/*
 * Renders a home-feed row for an Article as a titled horizontal list of recommended media. Tapping
 * a media item opens its detail page, and the follow button subscribes to it. Subscribing needs a
 * logged-in user and a MediaModel handed in earlier through setRecommendModel. When the response
 * succeeds, the whole row is rebound through the outer adapter.
 */
package com.obnorel.app.wedia.adapter.itemtype

import android.app.Activity
import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.app.AppCache
import com.obnorel.app.databinding.ItemNewsOtherRecyclerMediaBinding
import com.obnorel.app.home.adapter.base.BaseTypeItemProvider
import com.obnorel.app.home.bean.Article
import com.obnorel.app.route.AcRoute
import com.obnorel.app.utils.setDefaultManager
import com.obnorel.app.wedia.model.MediaModel
import com.obnorel.dependencies.Utils.Loger
import com.obnorel.dependencies.Utils.ToastUtils

/**
 * 首页推荐媒体的view
 */
open class HomeMediaRecommendProvider(showBorder: Boolean) : BaseTypeItemProvider<Article>(showBorder){
    /**
     * View type 98 must stay distinct from the other providers in the same adapter; this package
     * already uses 0, 1 and 3, and NewsOtherProvider 99.
     */
    override val itemViewType: Int
        get() = 98
    override val layoutId: Int
        get() = R.layout.item_news_other_recycler_media

    /**
     * Binding here is what lets getBinding in convert find the generated binding; without it
     * convert returns before drawing anything.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    private var showBorder: Boolean = showBorder
    /**
     * If this is never set, a logged-in user's follow tap passes the login check but sends no
     * request, because subMedia is called null-safely.
     */
    var mediaModel: MediaModel? = null
    // 设置订阅所用的媒体模型
    fun setRecommendModel(mediaModel: MediaModel){
        this.mediaModel = mediaModel
    }

    var tempView: RecyclerView? = null

    override fun convert(helper: BaseViewHolder, item: Article) {
        super.convert(helper, item)
        val binding = helper.getBinding<ItemNewsOtherRecyclerMediaBinding>() ?: return
        binding.view1.isVisible = true
        binding.view2.isVisible = true
        binding.textTitle.text = item.columnName

        // 隐藏帮助申请新闻源点击按钮
        binding.frameApplyMedia.visibility = View.GONE
        // The listener is attached even though the frame was just hidden, so it only fires if
        // something makes the frame visible later.
        binding.frameApplyMedia.setOnClickListener {
            AcRoute.routeLinkActivity(context as Activity,"${AppCache.config?.webUrl}/media-apply.html")
        }

        // RecycledView
        val recycler = binding.recycler
        recycler.setDefaultManager(context, RecyclerView.HORIZONTAL)
        // Each bind creates a new inner adapter, so every rebind of the row, including the one
        // after a successful subscribe, rebuilds the list from item.mediaNewsListBean.
        val mediaRecommendAdapter = MediaRecommendAdapter(R.layout.item_recommend_media)
        binding.recycler.adapter = mediaRecommendAdapter
        // The click index i maps straight into item.mediaNewsListBean because that same list is
        // the adapter's data.
        mediaRecommendAdapter.setNewInstance(item.mediaNewsListBean)
        // 设置跳转
        mediaRecommendAdapter.setOnItemClickListener { _, _, i ->
            AcRoute.routeMediaNumDetailsActivity(context as Activity, item.mediaNewsListBean[i].mediaID)
        }
        // 设置关注
        mediaRecommendAdapter.setAttentionListener {i, mediaBean, _ ->
            // 游客不能订阅
            if (AppCache.user == null){
                ToastUtils.showShort("请先登录！")
                AcRoute.routeLoginActivity(context as Activity)
                return@setAttentionListener
            }
            Loger.e("123","===========setAttentionListener===================")
            val subMedia = mediaModel?.subMedia(mediaBean,"")
            // The host context is cast to LifecycleOwner, so the observer lives with that screen,
            // and every follow tap adds one more observer.
            subMedia?.observe(context as LifecycleOwner) {
                if (it.success) {
                    // Rebinding by layoutPosition reruns convert for this row, which recreates the
                    // inner adapter and redraws the follow buttons.
                    getAdapter()?.notifyItemChanged(helper.layoutPosition)
                } else {
                    ToastUtils.showShort(it.msg)
                }
            }
        }
    }

}
