/*
 * Builds a MediaNewsAdapter wired with two click handlers. One subscribes to a media account from
 * the nested recommendation row. The other handles article taps by event code: 1 opens details, 2
 * likes, 3 shares. Request results arrive as observable data tied to the given LifecycleOwner, and
 * results that are handled redraw only the touched row.
 */
package com.obnorel.app.wedia.adapter

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.app.AppCache
import com.obnorel.app.const_.IntentKey
import com.obnorel.app.home.listener.AdapterClickChildViewListener
import com.obnorel.app.home.model.CommentLikeFavoritiesModel
import com.obnorel.app.news.NewsDetailsActivity
import com.obnorel.app.route.AcRoute
import com.obnorel.app.umeng.ShareHelper
import com.obnorel.app.wedia.adapter.itemtype.MediaRecommendAdapter
import com.obnorel.app.wedia.bean.MediaBean
import com.obnorel.app.wedia.bean.MediaNewsListBean
import com.obnorel.app.wedia.model.MediaModel
import com.obnorel.dependencies.Utils.ToastUtils

class AdapterHelper {
    /**
     * show goes straight to the adapter's providers. When model is null, a like tap only runs the
     * already-liked check. When key is null or empty, a subscribe tap does nothing for a logged-in
     * user.
     */
    fun getMediaListAdaper(
        show: Boolean = false,
        model: CommentLikeFavoritiesModel? = null,
        mediaModel: MediaModel,
        owner: LifecycleOwner,
        activity: Activity,
        key: String? = null
    ): MediaNewsAdapter {
        return MediaNewsAdapter(
            show, { index: Int, position: Int, mediaBean: MediaBean, adapter: MediaRecommendAdapter ->
                if (AppCache.getUser() == null) {
                    ToastUtils.showShort("请先登录！")
                    AcRoute.routeLoginActivity(activity)
                } else {
                    if (!key.isNullOrEmpty()){
                        mediaModel.subMedia(mediaBean, key).observe(owner, Observer {
                            if (it.success) {
                                // Only the row inside the nested recommendation adapter is
                                // redrawn, not the outer article list.
                                adapter.notifyItemChanged(position)
                            } else {
                                ToastUtils.showShort(it.msg)
                            }
                        })
                    }
                }
            }, object : AdapterClickChildViewListener<MediaNewsListBean.ListBean> {
                override fun onClick(
                    adapter: BaseQuickAdapter<MediaNewsListBean.ListBean, BaseViewHolder>,
                    position: Int,
                    article: MediaNewsListBean.ListBean,
                    event: Int
                ) {
                    // Event codes other than 1, 2 and 3 fall through with no action.
                    if (event == 1) {//进入详情
                        val it = Intent(activity, NewsDetailsActivity::class.java)
                        // The detail screen gets the article ID, TAG_BOOLEAN set to true and
                        // DETAIL_TYPE 0.
                        it.putExtra(IntentKey.AID, article.articleID)
                        it.putExtra(IntentKey.TAG_BOOLEAN, true)
                        it.putExtra(IntentKey.DETAIL_TYPE, 0)
                        activity.startActivity(it)
                    } else if (event == 2) {//点赞
                        // The local like cache blocks a second like before any request is made.
                        if (AppCache.checkArticleLike(article.articleID)) {
                            ToastUtils.showShort("您已经点过赞了!")
                            return
                        } else {
                            // Each emitted value records the like locally, adds one to praiseCount
                            // and redraws the row. For example, a count of 7 shows 8. The emitted
                            // value itself is not read.
                            model?.updateEvent(article.articleID, 0, 2)?.observe(owner, Observer {
                                AppCache.saveArticleLike(article.articleID)
                                article.praiseCount = article.praiseCount + 1
                                adapter.notifyItemChanged(position)
                                ToastUtils.showShort("点赞成功！")
                            })
                        }
                    } else if (event == 3) {//分享
                        ShareHelper.show(activity,article)
                    }
            }}
        )
    }
}
