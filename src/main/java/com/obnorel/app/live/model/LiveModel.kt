/*
 * Wraps the live-stream HTTP endpoints, each following the same path. Every method builds a
 * parameter map and sends it through HttpService. It then parses the response body with gson into
 * a bean and delivers that bean through a freshly created MutableLiveData. The LiveData is
 * returned at once and stays empty until the response arrives, so callers must observe it rather
 * than read it. On failure, getLiveTopic, getLiveEvent, postLiveComment, setLiveWatcher and
 * getPushUrl post a substitute bean carrying the error message, while getLive, getChatList and
 * getLiveContent post nothing at all. Each observer is built with this model as its argument.
 */
package com.obnorel.app.live.model

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.obnorel.app.R
import com.obnorel.app.app.Myapp
import com.obnorel.app.base.model.BaseModel
import com.obnorel.app.bean.BaseBean
import com.obnorel.app.live.bean.Chatbean
import com.obnorel.app.live.bean.LiveContentBean
import com.obnorel.app.live.bean.LiveEvent
import com.obnorel.app.live.bean.LiveTopic
import com.obnorel.app.live.bean.Livebean
import com.obnorel.app.net.BaseObserver
import com.obnorel.app.net.HttpService
import com.obnorel.dependencies.bean.PushMsgBean
import java.util.Locale

class LiveModel : BaseModel() {
    /**
     * 获取直播列表
     * pageNumber 当前页
     */
    fun getLive(pageNumber: Int = 0): MutableLiveData<Livebean> {
        // A new LiveData per call, so every request has its own result holder, and observers of an
        // earlier call never see later pages.
        val data = MutableLiveData<Livebean>()
        val map = HashMap<String, Any>()
        map["sid"] = Myapp.app.resources.getString(R.string.post_sid)
        // Paging defaults to 0 here, whereas getChatList defaults to 1.
        map["pageNumber"] = pageNumber
        HttpService.get("https://api.live-service.example/live/getLiveTopics", map).map { t ->
            gson.fromJson(t.string(), Livebean::class.java)
        }.subscribe(object : BaseObserver<Livebean>(this) {
            override fun onNextBase(t: Livebean) {
                data.value = t
            }

            // On error nothing is posted, so observers of this LiveData receive no value.
            override fun onErrorBase(e: Throwable?) {
            }
        })
        return data
    }

    /**
     * 获取直播信息
     * id 直播id
     */
    fun getLiveTopic(id: Int): MutableLiveData<LiveTopic> {
        val data = MutableLiveData<LiveTopic>()
        val map = HashMap<String, Any>()
        map["id"] = id
        HttpService.get("https://api.live-service.example/live/getLiveTopic", map).map { t ->
            gson.fromJson(t.string(), LiveTopic::class.java)
        }.subscribe(object : BaseObserver<LiveTopic>(this) {
            override fun onNextBase(t: LiveTopic) {
                data.value = t
            }

            override fun onErrorBase(e: Throwable?) {
                // A blank LiveTopic with only msg set signals failure; msg may be null when the
                // throwable has no message.
                val bean = LiveTopic()
                bean.msg = e?.message
                data.value = bean
            }
        })
        return data
    }

    /**
     * 获取弹幕列表
     * id 直播id
     * pageNumber 当前页
     */
    fun getChatList(id: Int, pageNumber: Int = 1): MutableLiveData<Chatbean> {
        val data = MutableLiveData<Chatbean>()
        val map = HashMap<String, Any>()
        map["id"] = id
        map["pageNumber"] = pageNumber
        HttpService.get("https://api.live-service.example/live/getLiveComments", map).map { t ->
            gson.fromJson(t.string(), Chatbean::class.java)
        }.subscribe(object : BaseObserver<Chatbean>(this) {
            override fun onNextBase(t: Chatbean) {
                data.value = t
            }

            override fun onErrorBase(e: Throwable?) {
            }
        })
        return data
    }

    /**
     * 获取直播信息列表
     * id 直播id
     */
    fun getLiveContent(sort: Boolean, id: Int): MutableLiveData<LiveContentBean> {
        val data = MutableLiveData<LiveContentBean>()
        val map = HashMap<String, Any>()
        map["id"] = id
        map["pageNumber"] = 0
        // sort true sends "asc" and false sends "desc"; the page is fixed at 0, so only the first
        // page is ever requested.
        map["orderby"] = if (sort) "asc" else "desc"
        HttpService.get("https://api.live-service.example/live/getLiveContents", map).map { t ->
            gson.fromJson(t.string(), LiveContentBean::class.java)
        }.subscribe(object : BaseObserver<LiveContentBean>(this) {
            override fun onNextBase(t: LiveContentBean) {
                data.value = t
            }

            override fun onErrorBase(e: Throwable?) {
            }
        })
        return data
    }

    /**
     * 获取直播点赞
     * id 直播id
     * eventType 类型
     */
    fun getLiveEvent(id: Int, eventType: Int): MutableLiveData<LiveEvent> {
        val data = MutableLiveData<LiveEvent>()
        val map = HashMap<String, Any>()
        map["id"] = id//直播活动ID
        map["eventType"] = eventType//Int 类型
        // count is 0 only for eventType 0; any other type, for example 2, sends a count of 1.
        map["count"] = if (eventType == 0) 0 else 1//Int	数量
        HttpService.post("https://api.live-service.example/live/event", map).map { t ->
            gson.fromJson(t.string(), LiveEvent::class.java)
        }.subscribe(object : BaseObserver<LiveEvent>(this) {
            override fun onNextBase(t: LiveEvent) {
                data.value = t
            }

            override fun onErrorBase(e: Throwable?) {
                val bean = LiveEvent()
                bean.success = false
                // TextUtils.isEmpty treats both null and "" as empty, so a throwable without a
                // message falls back to the fixed prompt.
                bean.msg = if (TextUtils.isEmpty(e?.message)) "提交失败!请稍后重试" else e?.message
                data.value = bean
            }
        })
        return data
    }

    /**
     * 发送弹幕
     * id 直播id
     * content 弹幕内容
     */
    fun postLiveComment(id: Int, content: String): MutableLiveData<BaseBean> {
        val data = MutableLiveData<BaseBean>()
        val map = HashMap<String, Any>()
        map["liveID"] = id//直播活动ID
        // mUid and getUserInfo come from BaseModel; getUserInfo must return non-null, or the !!
        // below throws before any request is sent.
        map["userID"] = mUid//用户id
        map["userImg"] = getUserInfo()!!.faceUrl//string 用户头像
        map["userName"] = getUserInfo()!!.nickName//string 用户昵称
        map["content"] = content//string 评论内容
        HttpService.post("https://api.live-service.example/live/comment", map).map { t ->
            gson.fromJson(t.string(), BaseBean::class.java)
        }.subscribe(object : BaseObserver<BaseBean>(this) {
            override fun onNextBase(t: BaseBean) {
                data.value = t
            }

            override fun onErrorBase(e: Throwable?) {
                val bean = BaseBean()
                bean.success = false
                bean.msg = if (TextUtils.isEmpty(e?.message)) "提交失败!请稍后重试" else e?.message
                data.value = bean
            }
        })
        return data
    }

    /**
     * 设备登录
     * id Int 直播id
     * deviceID String 设备ID
     */
    fun setLiveWatcher(id: Int, deviceID: String): MutableLiveData<BaseBean> {
        val data = MutableLiveData<BaseBean>()
        val map = HashMap<String, Any>()
        map["id"] = id//直播活动ID
        map["deviceID"] = deviceID//string 设备ID
        HttpService.get("https://api.live-service.example/live/liveWatch?", map).map { t ->
            gson.fromJson(t.string(), BaseBean::class.java)
        }.subscribe(object : BaseObserver<BaseBean>(this) {
            override fun onNextBase(t: BaseBean) {
                data.value = t
            }

            override fun onErrorBase(e: Throwable?) {
                val bean = BaseBean()
                bean.success = false
                // The fallback here is the empty string, so msg is never null on this failure
                // path, unlike getLiveTopic.
                bean.msg = if (TextUtils.isEmpty(e?.message)) "" else e?.message
                data.value = bean
            }
        })
        return data
    }

    /**
     * 获取推流信息
     * code String 直播间号
     */
    fun getPushUrl(code: String): MutableLiveData<PushMsgBean> {
        val data = MutableLiveData<PushMsgBean>()
        val map = HashMap<String, Any>()
        // Locale.ROOT keeps the lowercasing independent of the device language, so "AB12" always
        // becomes "ab12".
        map["code"] = code.lowercase(Locale.ROOT)//String 直播间号
        HttpService.get("https://api.live-service.example/live/getLiveByCode?", map).map { t ->
            gson.fromJson(t.string(), PushMsgBean::class.java)
        }.subscribe(object : BaseObserver<PushMsgBean>(this) {
            override fun onNextBase(t: PushMsgBean) {
                data.value = t
            }

            override fun onErrorBase(e: Throwable?) {
                val bean = PushMsgBean()
                // PushMsgBean exposes isSuccess rather than the success field the other beans use.
                bean.isSuccess = false
                bean.msg = if (TextUtils.isEmpty(e?.message)) "" else e?.message
                data.value = bean
            }
        })
        return data
    }
}
