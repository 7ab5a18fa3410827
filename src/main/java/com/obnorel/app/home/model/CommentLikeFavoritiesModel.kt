/*
 * Wraps the article comment, like, favorite, event, detail and voice requests behind methods that
 * each return a new MutableLiveData right away and fill it later. Each method builds a parameter
 * map, sends it through HttpService, parses the response body with Gson into a bean, and stores
 * that bean in the LiveData from the subscriber, so callers must observe the LiveData rather than
 * read it at once. Most paths turn a failure into a bean with success false and the exception
 * message, so observers get a result either way. Successful comments and events also report an
 * integral event to UserModel. User identity comes from getUser(), mUid and mUidSign inherited
 * from BaseAppModel, and reGetUserInfo() is called before the two methods that read mUid first.
 */
package com.obnorel.app.home.model

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.obnorel.app.R
import com.obnorel.app.app.Myapp
import com.obnorel.app.base.model.BaseAppModel
import com.obnorel.app.bean.BaseBean
import com.obnorel.app.home.bean.Article
import com.obnorel.app.home.bean.SubmitCommentBean
import com.obnorel.app.home.bean.media.EventBean
import com.obnorel.app.net.BaseObserver
import com.obnorel.app.net.HttpService
import com.obnorel.app.news.bean.IsCollectBean
import com.obnorel.app.user.model.UserModel
import com.obnorel.app.voice.bean.VoiceBean

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import okhttp3.ResponseBody

class CommentLikeFavoritiesModel : BaseAppModel() {
    fun comment(
        articleId: Int,
        type: Int,
        parentID: Int,
        content: String
    ): MutableLiveData<SubmitCommentBean> {
        val commentData = MutableLiveData<SubmitCommentBean>()
        // With no logged-in user the empty LiveData is returned and never receives a value, so
        // observers see nothing rather than a failure bean.
        if (getUser() == null) {
            return commentData
        }
        val map: MutableMap<String, Any> = HashMap()
        map["sid"] = Myapp.Companion.app.resources.getString(R.string.post_sid)
        map["rootID"] = articleId
        map["type"] = type
        map["parentID"] = parentID
        // The non-null assertions rely on the check above; getUser() is called again for each
        // field.
        map["userID"] = getUser()!!.uid
        map["userName"] = getUser()!!.nickName
        map["content"] = content
        HttpService.postJson("submitComment", map)
            .map(Function<ResponseBody, SubmitCommentBean> { t ->
                gson.fromJson(t.string(), SubmitCommentBean::class.java)
            })
            .subscribe(object : BaseObserver<SubmitCommentBean>(this) {
                override fun onNextBase(t: SubmitCommentBean) {
                    commentData.setValue(t)
                    // The integral event is reported only after a successful response, keyed by
                    // the article id.
                    UserModel.setIntegralEvent(INTEGRAL_EVENT_COMMENT_ARTICLE, articleId)
                }

                // A failed request still reaches observers as a bean with success false and the
                // error message, which may be null.
                override fun onErrorBase(e: Throwable?) {
                    val bean = SubmitCommentBean()
                    bean.setSuccess(false)
                    bean.setMsg(e?.message)
                    commentData.setValue(bean)
                }
            })

        return commentData
    }

    /**
     * Works like comment(), but it posts to the media comment endpoint with siteID and articleID
     * keys and takes userID from mUid instead of getUser().uid. The parsed SubmitCommentBean is
     * stored in a LiveData typed as BaseBean, so observers see it only as a BaseBean.
     */
    fun mediaComment(
        media: Int,
        parentID: Int,
        content: String
    ): MutableLiveData<BaseBean> {
        val commentData = MutableLiveData<BaseBean>()
        if (getUser() == null) {
            return commentData
        }
        val map: MutableMap<String, Any> = HashMap()
        map["siteID"] = Myapp.Companion.app.resources.getString(R.string.post_sid)
        map["articleID"] = media
        map["parentID"] = parentID
        map["userID"] = mUid
        map["userName"] = getUser()!!.nickName
        map["content"] = content

        HttpService.postJson("https://api.media-host.example/media/comment", map)
            .map(Function<ResponseBody, SubmitCommentBean> { t ->
                gson.fromJson(t.string(), SubmitCommentBean::class.java)
            })
            .subscribe(object : BaseObserver<SubmitCommentBean>(this) {
                override fun onNextBase(t: SubmitCommentBean) {
                    commentData.setValue(t)
                    UserModel.setIntegralEvent(INTEGRAL_EVENT_COMMENT_ARTICLE, media)
                }

                override fun onErrorBase(e: Throwable?) {
                    val bean = SubmitCommentBean()
                    bean.setSuccess(false)
                    bean.setMsg(e?.message)
                    commentData.setValue(bean)
                }
            })

        return commentData
    }

    /**
     * Sends the same submitComment parameters as comment(), but through HttpService.post instead
     * of postJson. It does not check for a logged-in user, sends no user identity, and reports no
     * integral event.
     */
    fun articleLike(
        articleId: Int,
        type: Int,
        parentID: Int,
        content: String
    ): MutableLiveData<SubmitCommentBean> {
        val commentData = MutableLiveData<SubmitCommentBean>()
        val map: MutableMap<String, Any> = HashMap()
        map["sid"] = Myapp.Companion.app.resources.getString(R.string.post_sid)
        map["rootID"] = articleId
        map["type"] = type
        map["parentID"] = parentID
        map["userID"] = ""
        map["userName"] = ""
        map["content"] = content

        HttpService.post("submitComment", map)
            .map(Function<ResponseBody, SubmitCommentBean> { t ->
                gson.fromJson(t.string(), SubmitCommentBean::class.java)
            })
            .subscribe(object : BaseObserver<SubmitCommentBean>(this) {
                override fun onNextBase(t: SubmitCommentBean) {
                    commentData.setValue(t)
                }

                override fun onErrorBase(e: Throwable?) {
                    val bean = SubmitCommentBean()
                    bean.setSuccess(false)
                    bean.setMsg(e?.message)
                    commentData.setValue(bean)
                }
            })

        return commentData
    }

    /**
     * Only onNextBase is overridden, so a failed request is left to BaseObserver's default
     * handling and the returned LiveData gets no value.
     */
    fun isCollect(articleId: Int, type: Int, userId: Int): MutableLiveData<IsCollectBean> {
        val isCollectData = MutableLiveData<IsCollectBean>()
        val map: MutableMap<String, Any> = HashMap()
        map["aid"] = articleId
        map["uid"] = userId
        map["type"] = type
        HttpService.get("isFavoriteArticle", map)
            .map(Function<ResponseBody, IsCollectBean> { t ->
                gson.fromJson(t.string(), IsCollectBean::class.java)
            })
            .subscribe(object : BaseObserver<IsCollectBean>(this) {
                override fun onNextBase(t: IsCollectBean) {
                    isCollectData.setValue(t)
                }
            })

        return isCollectData
    }

    fun collectOrCancel(
        articleId: Int,
        type: Int,
        isCollect: Boolean
    ): MutableLiveData<BaseBean> {
        val collectOrCancelData = MutableLiveData<BaseBean>()
        // reGetUserInfo() runs before mUid is read below.
        reGetUserInfo()
        val map: MutableMap<String, Any> = HashMap()
        map["aid"] = articleId
        map["uid"] = mUid
        // The boolean is inverted into the operate code: isCollect true sends operate 0, and false
        // sends operate 1.
        map["operate"] = if (isCollect) 0 else 1
        map["type"] = type
        HttpService.get("favoriteArticle", map)
            .map(Function<ResponseBody, BaseBean> { t ->
                gson.fromJson(t.string(), BaseBean::class.java)
            })
            .subscribe(object : BaseObserver<BaseBean>(this) {
                override fun onNextBase(t: BaseBean) {
                    collectOrCancelData.setValue(t)
                }

                // This overrides onError instead of onErrorBase, as updateEvent and
                // getArticleDetails also do, and maps the failure into a BaseBean with success
                // false.
                override fun onError(e: Throwable) {
                    val bean = BaseBean()
                    bean.setSuccess(false)
                    bean.setMsg(e.message)
                    collectOrCancelData.setValue(bean)
                }
            })

        return collectOrCancelData
    }

    /**
     * type selects the endpoint and parameter set. Type 0 posts to the relative "event" endpoint
     * with sid, type, id and the signed user id. Type 2 posts to the media event endpoint with
     * articleID. Both send eventType, mUid and mUidSign, which reGetUserInfo() is called first to
     * prepare.
     */
    fun updateEvent(id: Int, type: Int, eventType: Int): MutableLiveData<EventBean> {
        reGetUserInfo()
        val eventData = MutableLiveData<EventBean>()
        val map: MutableMap<String, Any> = HashMap()
        var url = ""
        when (type) {
            0 -> {
                map["sid"] = Myapp.Companion.app.resources.getString(R.string.post_sid)
                map["id"] = id
                map["type"] = type
                map["eventType"] = eventType
                map["userID"] = mUid
                map["userIDSign"] = mUidSign
                url = "event"
            }

            2 -> {
                map["articleID"] = id
                map["userID"] = mUid
                map["userIDSign"] = mUidSign
                map["eventType"] = eventType
                url = "https://api.media-host.example/media/event"
            }
        }

        HttpService.post(url, map)
            .map(Function<ResponseBody, EventBean> { t ->
                gson.fromJson(t.string(), EventBean::class.java)
            })
            .subscribe(object : BaseObserver<EventBean>(this) {
                override fun onNextBase(t: EventBean) {
                    // Any parsed response is marked successful here, whatever the body itself
                    // says.
                    t.setSuccess(true)
                    eventData.setValue(t)
                    // Each successful event reports INTEGRAL_EVENT_GREAT for the same id that was
                    // sent.
                    UserModel.setIntegralEvent(INTEGRAL_EVENT_GREAT, id)
                }

                override fun onError(e: Throwable) {
                    val bean = EventBean()
                    bean.setSuccess(false)
                    bean.setMsg(e.message)
                    eventData.setValue(bean)
                }
            })

        return eventData
    }

    /* 获取文章详情 */
    fun getArticleDetails(articleId: Int): MutableLiveData<Article> {
        // Fetches one article by id. If the request fails, an Article with success false and the
        // error message is posted instead.
        val data = MutableLiveData<Article>()
        val map: MutableMap<String, Any> = HashMap()
        map["aid"] = articleId

        HttpService.get("getArticle", map)
            .map(Function<ResponseBody, Article> { t ->
                gson.fromJson(t.string(), Article::class.java)
            })
            .subscribe(object : BaseObserver<Article>(this) {
                override fun onNextBase(t: Article) {
                    data.setValue(t)
                }

                override fun onError(e: Throwable) {
                    val news = Article()
                    news.setSuccess(false)
                    news.setMsg(e.message)
                    data.setValue(news)
                }
            })

        return data
    }

    /**
     * Type 1 asks the media endpoint using only aid as articleID, and cid is ignored. Type 0 asks
     * the regular endpoint with both aid and cid. For any other type voiceObservable stays null,
     * the safe calls below skip the request, and the LiveData never receives a value.
     */
    fun getVoiceContent(type: Int, cid: Int, aid: Int): MutableLiveData<VoiceBean> {
        val data = MutableLiveData<VoiceBean>()
        var voiceObservable: Observable<ResponseBody>? = null
        when (type) {
            1 -> {
                val mapMedia: MutableMap<String, Any> = HashMap()
                mapMedia["articleID"] = aid
                voiceObservable = HttpService.get("https://api.media-host.example/media/getVoiceArticle", mapMedia)
            }

            0 -> {
                val mapVoice: MutableMap<String, Any> = HashMap()
                mapVoice["aid"] = aid
                mapVoice["cid"] = cid
                voiceObservable = HttpService.get("getVoiceArticle", mapVoice)
            }
        }

        voiceObservable
            /*  解析语音详情数据 */
            ?.map(Function<ResponseBody, VoiceBean> { t ->
                Gson().fromJson(t.string(), VoiceBean::class.java)
            })
            ?.subscribe(object : BaseObserver<VoiceBean>() {
                public override fun onNextBase(t: VoiceBean) {
                    data.setValue(t)
                }
            })

        return data
    }
}
