/*
 * Fetches the signed-in user's points balance and reports point-earning events to the server. Both
 * methods first refresh the user identity with reGetUserInfo and send mUid with mUidSign. Each
 * response is parsed with Gson on the IO thread and handled on the main thread through
 * BaseObserver. The balance, or an empty bean holding the error text, goes into the shared
 * UserModel.integralLiveData. An event report only shows a toast when points were awarded.
 */
package com.obnorel.app.home.model

import androidx.lifecycle.MutableLiveData
import com.obnorel.app.base.model.BaseAppModel
import com.obnorel.app.home.bean.IntegralBean
import com.obnorel.app.home.bean.IntegralEvent
import com.obnorel.app.net.BaseObserver
import com.obnorel.app.net.HttpService
import com.obnorel.app.user.model.UserModel
import com.obnorel.app.utils.IntegralToastUtils
import com.obnorel.dependencies.Utils.Loger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class IntegralModel : BaseAppModel() {

    /**
     * 获取积分
     */
    fun getIntegral() {
        reGetUserInfo()
        // A user ID of 0 after the refresh means no request is made, and integralLiveData keeps
        // whatever value it already had.
        if (mUid == 0) return
        val param = HashMap<String, Any>()
        param["userID"] = mUid
        param["userIDSign"] = mUidSign
        HttpService.apiService.get("https://api.host.example/integralmall/myInfo", param)
            .map { t ->
                return@map HttpService.gson.fromJson(t.string(), IntegralBean::class.java)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<IntegralBean>(this) {
                override fun onNextBase(t: IntegralBean) {
                    Loger.e("", "integral:onNextBase -=======onNextBase")
                    UserModel.integralLiveData.value = t
                }

                override fun onErrorBase(e: Throwable?) {
                    Loger.e("", "integral:onNextBase:${e?.message} ")
                    // A failure still updates observers: they get a fresh IntegralBean whose msg
                    // holds the error text, not an unchanged value.
                    val bean = IntegralBean()
                    bean.msg = e?.message
                    UserModel.integralLiveData.value = bean
                }
            })
    }

    /**
     * 上传积分事件
     * integralType: int 积分类型，1-注册，2-登录，3-阅读，4-评论，5-分享，6-分享APP，7-关注，8-上传稿件，9-回答 ...
     * eventObj:int  int 事件对象
     */
    fun setIntegralEvent(integralType: Int, eventObj: Int): MutableLiveData<IntegralBean> {
        val data = MutableLiveData<IntegralBean>();
        val map = HashMap<String, Any>()
        reGetUserInfo()
        // siteID is always sent as 1. There is no mUid check here, so the event is posted whatever
        // the refreshed user ID is.
        map["siteID"] = 1
        map["integralType"] = integralType
        map["eventObj"] = eventObj
        map["userID"] = mUid
        map["userIDSign"] = mUidSign
        HttpService.apiService.post("https://api.host.example/appevent/integralEvent", map)
            .map { it -> HttpService.gson.fromJson(it.string(), IntegralEvent::class.java) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<IntegralEvent>(this) {
                override fun onNextBase(t: IntegralEvent) {
                    // A toast shows only on a successful response with a positive award. For
                    // example, success with integral 0 shows nothing. The toast text is chosen by
                    // the integralType passed in, not by the response.
                    if (t.isSuccess && t.integral > 0) {
                        IntegralToastUtils.get().showShort(integralType, t.integral)
                    }
                }

                override fun onErrorBase(e: Throwable?) {

                    Loger.e("123", "IntegralModel.onErrorBase")
                }
            })
        return data
    }

}
