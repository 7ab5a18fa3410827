/*
 * Binds an Article into a video row: title, source, publish time, a Jzvd player set to play
 * item.videoUrl through the JZMediaAliyun engine, a Glide-loaded poster from pic1, and like and
 * comment counts. The owning screen passes an AdapterClickChildViewListener through setListener.
 * Each of the three tap areas then sends it the adapter, the current position, the article and an
 * action code. Creating the provider also sets Jzvd's static orientation fields, which every Jzvd
 * player reads.
 */
package com.obnorel.app.home.adapter.itemtype

import android.content.pm.ActivityInfo
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.app.AppCache
import com.obnorel.app.databinding.ItemNewsVideosBinding
import com.obnorel.app.home.adapter.NewsAdapter
import com.obnorel.app.home.adapter.base.BaseTypeItemProvider
import com.obnorel.app.home.bean.Article
import com.obnorel.app.home.listener.AdapterClickChildViewListener
import com.obnorel.app.utils.JZMediaAliyun
import com.obnorel.dependencies.Utils.DateUtils

class NewsVideoProvider(private var showBorder: Boolean = true) : BaseTypeItemProvider<Article>(showBorder) {
    private var mListener: AdapterClickChildViewListener<Article>? = null

    init {
        // These fields are static, so the last provider created sets them for all players:
        // sensor-driven in full screen, portrait otherwise.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR /*横屏的时候的代码*/
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT /*竖屏的代码*/
    }

    override val itemViewType: Int get() {
        return 2
    }

    override val layoutId: Int get() {
        return R.layout.item_news_videos
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Attaching the binding to the item view here lets getBinding in convert find it; without
        // it, convert returns and leaves the row unfilled.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    fun setListener(listener: AdapterClickChildViewListener<Article>) {
        mListener = listener
    }

    override fun convert(helper: BaseViewHolder, item: Article) {
        super.convert(helper, item)
        val binding = helper.getBinding<ItemNewsVideosBinding>() ?: return
        binding.textTitle.text = item.title
        binding.textSource.text = item.source
        binding.textTime.text = DateUtils.format_normal(item.publishTime)
        binding.textVideoTime.text = DateUtils.second2Time(item.duration)

        // TextUtils.isEmpty treats null and "" alike, so either one hides the source label.
        binding.textSource.visibility = if (TextUtils.isEmpty(item.source)) View.GONE else View.VISIBLE

        // The setup runs on every bind because rows are recycled, so the player is pointed at the
        // current item's URL, with an empty title, in normal screen mode.
        binding.videoPlayer.setUp(item.videoUrl, "", Jzvd.SCREEN_NORMAL)
        //播放器绑定内核
        binding.videoPlayer.setMediaInterface(JZMediaAliyun::class.java)
        binding.videoPlayer.setTimeView(binding.textVideoTime)
        Jzvd.setVideoImageDisplayType(0)
        binding.videoPlayer.posterImageView.scaleType = ImageView.ScaleType.CENTER_CROP

        Glide.with(context).load(item.pic1)
            .centerInside()
            .transition(DrawableTransitionOptions.withCrossFade(200))
            .into(binding.videoPlayer.posterImageView)

        binding.textLikeNum.text = item.countPraise.toString()
        binding.textCommentNum.text = item.countDiscuss.toString()

        // Like state is looked up in AppCache by fileID rather than read from the Article.
        val res = if (AppCache.checkArticleLike(item.fileID)) {
            context.resources.getDrawable(R.drawable.icon_like_true)
        } else {
            context.resources.getDrawable(R.drawable.icon_like_false)
        }
        binding.imageLike.setImageDrawable(res)

        // Listeners are set again on each bind so a recycled row reports its current item, and
        // layoutPosition is read at tap time. The cast needs this provider to sit in a
        // NewsAdapter, or the tap throws ClassCastException. The codes are 2 for like, 1 for
        // comment and 3 for share.
        binding.linearLike.setOnClickListener {
            mListener?.let {
                val adapter = getAdapter() as NewsAdapter
                it.onClick(adapter, helper.layoutPosition, item, 2)
            }
        }
        binding.linearComment.setOnClickListener {
            mListener?.let {
                val adapter = getAdapter() as NewsAdapter
                it.onClick(adapter, helper.layoutPosition, item, 1)
            }
        }
        binding.linearShare.setOnClickListener {
            mListener?.let {
                val adapter = getAdapter() as NewsAdapter
                it.onClick(adapter, helper.layoutPosition, item, 3)
            }
        }
    }
}
