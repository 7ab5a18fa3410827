/*
 * Sends the media-section HTTP requests, parses each JSON body with gson inside map, and hands the
 * result to an observer that writes it to a LiveData the method has already returned, so values
 * arrive later. Two paging cursors live here: list holds one media's articles and is updated after
 * the response, and subMediaArticleList holds subscribed-media articles and is updated inside map.
 * Most calls run reGetUserInfo first and send mUid and mUidSign, but getCatalogTree sends no user
 * parameters.
 */
package com.obnorel.app.wedia.model

import androidx.lifecycle.MutableLiveData
import com.obnorel.app.base.model.BaseAppModel
import com.obnorel.app.bean.AddIntegralBaseBean
import com.obnorel.app.net.HttpService
import com.obnorel.app.wedia.bean.CatalogBean
import com.obnorel.app.wedia.bean.MediaBean
import com.obnorel.app.wedia.bean.MediaDetailBean
import com.obnorel.app.wedia.bean.MediaListBean
import com.obnorel.app.wedia.bean.MediaNewsListBean
import com.obnorel.dependencies.Utils.Loger
import io.reactivex.rxjava3.core.Observable

class MediaModel : BaseAppModel() {
    /**
     * Articles already loaded for the current media feed; its size and last articleID form the
     * next page's cursor in getMediaNewsList.
     */
    var list = ArrayList<MediaNewsListBean.ListBean>()
    /**
     * Same cursor role for getSubMediaNewsArticles; it is replaced or appended inside the map
     * step.
     */
    var subMediaArticleList = ArrayList<MediaNewsListBean.ListBean>()


    /**
     * 获取目录结构
     */
    fun getCatalogTree(): MutableLiveData<CatalogBean> {
        // A new LiveData per call, so separate callers do not share results.
        val data = MutableLiveData<CatalogBean>()
        val params = HashMap<String, Any>()
        HttpService.get("https://api.media-app.example/media/catalogTree?", params)
                .map {
                    gson.fromJson(it.string(), CatalogBean::class.java)
                }.subscribe(CatalogTreeObserver(this, data))
        return data
    }

    /**
     * 获取目录下自媒体
     */
    fun getMediaList(catalogID: Int): MutableLiveData<MediaListBean> {
        // Runs before mUid and mUidSign are read below.
        reGetUserInfo()
        val data = MutableLiveData<MediaListBean>()
        val params = HashMap<String, Any>()
        params["catalogID"] = catalogID
        params["userID"] = mUid
        params["userIDSign"] = mUidSign
        HttpService.get("https://api.media-app.example/media/catalogMedia", params)
                .map {
                    gson.fromJson(it.string(), MediaListBean::class.java)
                }.subscribe(MediaListObserver(this, data))
        return data
    }

    /**
     *推荐自媒体
     */
    fun getRecommendWeMedia(catalogID: Int = 0): MutableLiveData<MediaListBean> {
        reGetUserInfo()
        val data = MutableLiveData<MediaListBean>()
        val params = HashMap<String, Any>()
        // A catalogID of 0, the default, is sent as an empty string instead of the number.
        params["catalogID"] = if (catalogID == 0) "" else catalogID
        params["userID"] = mUid
        params["userIDSign"] = mUidSign
        HttpService.get("https://api.media-app.example/media/recommendMedia", params)
                .map {
                    gson.fromJson(it.string(), MediaListBean::class.java)
                }.subscribe(RecommendWeMediaObserver(this, data))
        return data
    }

    /**
     * 获取订阅自媒体的资讯
     */
    fun getSubMediaNewsArticles(refresh: Boolean): MutableLiveData<MediaNewsListBean> {
        reGetUserInfo()
        val data = MutableLiveData<MediaNewsListBean>()
        val params = HashMap<String, Any>()
        params["userID"] = mUid
        params["userIDSign"] = mUidSign
        // Page size is 20; rowNumber and lastArticleID together mark where the next page starts.
        params["pageNumber"] = 20
        params["rowNumber"] = if (refresh) 0 else subMediaArticleList.size
        // Example: after two pages whose last article is 4812, a load-more sends rowNumber 40 and
        // lastArticleID 4812; a refresh or an empty list sends 0 for both.
        val lastArticleID = if (refresh || subMediaArticleList.size == 0) 0 else subMediaArticleList[subMediaArticleList.size - 1].articleID
        params["lastArticleID"] = lastArticleID
        HttpService.get("https://api.media-app.example/media/myArticles", params)
                .map {
                    Loger.e("312", "////////////----------observable1-----00000-------")
                    val raw = gson.fromJson(it.string(), MediaNewsListBean::class.java)
                    // The list is merged here, before the observer posts the page, and only when
                    // the page is non-empty, so a refresh that returns nothing keeps the old
                    // entries.
                    if (raw.list != null && raw.list.size != 0) {
                        if (refresh)
                            subMediaArticleList = raw.list
                        else
                            subMediaArticleList.addAll(raw.list)
                    }
                    raw
                }.subscribe(SubMediaNewsArticlesObserver(this, data))
        return data
    }

    /**
     * 获取自媒体详情
     */
    var mediaDetailLiveData = MutableLiveData<MediaDetailBean>()

    fun getMediaDetails(mediaID: Int): MutableLiveData<MediaDetailBean> {
        reGetUserInfo()
        val params = HashMap<String, Any>()
        params["mediaID"] = mediaID
        params["userID"] = mUid
        params["userIDSign"] = mUidSign
        HttpService.get("https://api.media-app.example/media/media", params)
                .map {
                    gson.fromJson(it.string(), MediaDetailBean::class.java)
                }.subscribe(MediaDetailsObserver(this))
        // Returns the shared instance, so a new observer may first receive a detail from an
        // earlier media.
        return mediaDetailLiveData
    }

    /**
     * 获取自媒体资讯
     */
    fun getMediaNewsList(mediaID: Int, catalogID: Int, articleType: Int = -2,
                         refresh: Boolean, isMediaHome: Boolean): MutableLiveData<MediaNewsListBean> {
        reGetUserInfo()
        val data = MutableLiveData<MediaNewsListBean>()
        val params = HashMap<String, Any>()
        params["mediaID"] = mediaID
        params["catalogID"] = catalogID
        //全部
        if (articleType != -2)
            params["articleType"] = articleType
        // Same cursor scheme as getSubMediaNewsArticles, but based on list; in the home-refresh
        // branch list is replaced even by an empty page.
        val lastArticleID = if (refresh || list.size == 0) 0 else list[(list.size - 1)].articleID
        params["lastArticleID"] = lastArticleID
        params["rowNumber"] = if (refresh) 0 else list.size
        params["pageNumber"] = 20
        params["userID"] = mUid
        params["userIDSign"] = mUidSign
        //请求自媒体
        val observable = HttpService.getNewThread("https://api.media-app.example/media/articles", params)
                .map {
                    gson.fromJson(it.string(), MediaNewsListBean::class.java)
                }

        // On a refresh of the media home, the article page is followed by a synthetic
        // recommendation item; concat starts the recommendation request only after the article
        // request completes, so an article error skips it.
        if (isMediaHome && refresh) {
            //请求推荐自媒体
            val observable1 = HttpService.getNewThread("https://api.media-app.example/media/recommendMedia", HashMap<String, Any>().apply {
                this["catalogID"] = ""
                this["userID"] = mUid
                this["userIDSign"] = mUidSign
            }).map {
                val raw = gson.fromJson(it.string(), MediaListBean::class.java)
                // Wraps the recommendation list as a one-item page whose entry has articleType 99
                // and carries the media as child, so it can travel through the same LiveData as
                // articles.
                MediaNewsListBean().apply {
                    list = arrayListOf(MediaNewsListBean.ListBean().apply {
                        child = raw.list
                        mediaName = raw.name
                        this.articleType = 99
                    })
                    msg = "推荐自然号"
                    isSuccess = true
                }
            }
            // concat emits the article page first, then the recommendation item, each as its own
            // LiveData update. Only the article page replaces list.
            Observable.concat(observable.doOnNext { list = it.list ?: ArrayList() }, observable1)
                    .subscribe(MediaNewsListFallbackObserver(data))
        } else
            observable.subscribe(MediaNewsListObserver(this, data, refresh))

        return data
    }

    /**
     * 订阅/不订阅自媒体
     */

    fun subMedia(bean: MediaBean, from: String): MutableLiveData<AddIntegralBaseBean> {
        // Captured before the request because SubMediaObserver flips bean.isSubscribed on success
        // and needs the original value to decide on the points toast.
        val isSubscribed = bean.isSubscribed
        reGetUserInfo()
        val data = MutableLiveData<AddIntegralBaseBean>()
        val params = HashMap<String, Any>()
        params["mediaID"] = bean.mediaID
        params["userID"] = mUid
        params["userIDSign"] = mUidSign
        // Flag 0 selects subscribeMedia; any other value selects unsubscribeMedia.
        HttpService.post("https://api.media-app.example/" + if (bean.isSubscribed == 0) "media/subscribeMedia" else "media/unsubscribeMedia", params)
                .map {
                    gson.fromJson(it.string(), AddIntegralBaseBean::class.java)
                }.subscribe(SubMediaObserver(this, bean, data, isSubscribed, from))
        return data
    }

    /**
     * Fetches the user's subscribed media with a POST; errors arrive as a bean carrying only a
     * message, through MySubObserver.
     */
    fun getMySub(): MutableLiveData<MediaListBean> {
        reGetUserInfo()
        val data = MutableLiveData<MediaListBean>()
        val params = HashMap<String, Any>()
        params["userID"] = mUid
        params["userIDSign"] = mUidSign
        HttpService.post("https://api.media-app.example/media/mySubscribedMedia", params)
                .map {
                    gson.fromJson(it.string(), MediaListBean::class.java)
                }.subscribe(MySubObserver(this, data))
        return data
    }
}
