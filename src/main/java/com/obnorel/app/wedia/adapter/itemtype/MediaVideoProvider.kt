/*
 * Binds the video rows (view type 2) of the media news list. Each row gets a title, publish time,
 * source, duration, like and comment counts, a poster, and a player set up with the item's video
 * URL. When setListener passes show as true, rows at layout positions 0 and 6 get a section
 * heading, each with its own label. Like, comment and share taps go to mListener with the owning
 * MediaNewsAdapter, the row position, the item, and the codes 2, 1 and 3.
 */
package com.obnorel.app.wedia.adapter.itemtype

import android.text.TextUtils
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.app.AppCache
import com.obnorel.app.app.model.AppThemeModel
import com.obnorel.app.databinding.ItemMediaNewsVideosBinding
import com.obnorel.app.home.listener.AdapterClickChildViewListener
import com.obnorel.app.utils.loadImage
import com.obnorel.app.utils.JZMediaAliyun
import com.obnorel.app.wedia.adapter.MediaNewsAdapter
import com.obnorel.app.wedia.bean.MediaNewsListBean
import com.obnorel.dependencies.Utils.DateUtils

class MediaVideoProvider : BaseItemProvider<MediaNewsListBean.ListBean>() {

    /**
     * Stays null until setListener is called. Until then, the like, comment and share taps do
     * nothing.
     */
    private var mListener: AdapterClickChildViewListener<MediaNewsListBean.ListBean>? = null
    private var mShow = false

    fun setListener(
        show: Boolean,
        listener: AdapterClickChildViewListener<MediaNewsListBean.ListBean>
    ) {
        this.mShow = show
        this.mListener = listener
    }

    override val itemViewType: Int
        get() = 2
    override val layoutId: Int
        get() = R.layout.item_media_news_videos


    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, item: MediaNewsListBean.ListBean) {
        val binding = helper.getBinding<ItemMediaNewsVideosBinding>() ?: return
        if (mShow) {
            AppThemeModel.setDrawable(binding.viewMediaNewsArticle)
            // These are layout positions in the whole adapter, so rows placed before this one
            // change which items get a heading. Every other position hides the heading explicitly,
            // because a recycled view may still show one from an earlier bind.
            when (helper.layoutPosition) {
                0 -> {
                    binding.linearTitle.visibility = View.VISIBLE
                    binding.title.text = "精彩速递"
                }
                6 -> {
                    binding.linearTitle.visibility = View.VISIBLE
                    binding.title.text = "最新速递"
                }
                else -> {
                    binding.linearTitle.visibility = View.GONE
                }
            }
        } else {
            binding.linearTitle.visibility = View.GONE
        }
        binding.textTitle.text = item.title
        binding.textTime.text = DateUtils.format_normal(item.publishTime)
        binding.textSource.text = item.mediaName
        // Hides the source label when mediaName is null or empty.
        binding.textSource.visibility = if (!TextUtils.isEmpty(item.mediaName)) View.VISIBLE else View.GONE
        binding.textVideoTime.text = DateUtils.second2Time(item.duration)
        // The player is set up again on every bind, because this holder may have shown another
        // video before.
        binding.videoPlayer.setUp(item.videoUrl, "", 0, JZMediaAliyun::class.java)
        binding.videoPlayer.setTimeView(binding.textVideoTime)
        binding.videoPlayer.posterImageView.loadImage(item.titlePic1)
        binding.textLikeNum.text = item.praiseCount.toString()
        binding.textCommentNum.text = item.commentCount.toString()
        // The like icon follows AppCache's record for articleID, not praiseCount.
        binding.imageLike.setImageDrawable(
            if (AppCache.checkArticleLike(item.articleID))
                context.resources.getDrawable(R.drawable.icon_like_true)
            else context.resources.getDrawable(R.drawable.icon_like_false)
        )
        binding.linearLike.setOnClickListener {
            // getAdapter is cast to MediaNewsAdapter, so this provider must be registered in that
            // adapter. In any other adapter, a tap throws ClassCastException.
            mListener?.onClick(getAdapter() as MediaNewsAdapter, helper.layoutPosition, item, 2)
        }
        binding.linearComment.setOnClickListener {
            mListener?.onClick(getAdapter() as MediaNewsAdapter, helper.layoutPosition, item, 1)
        }
        binding.linearShare.setOnClickListener {
            mListener?.onClick(getAdapter() as MediaNewsAdapter, helper.layoutPosition, item, 3)
        }
    }
}
