/*
 * Each request builds a parameter map and passes it to call, which posts it through HttpService,
 * parses the JSON with gson into a BaseBean type and fills a new MutableLiveData later. Requests
 * for the signed-in user wrap their map with signed. Logins run through loginBy, and profile
 * changes end in refreshUser. Every call returns its own LiveData, so a screen observes the one
 * its call gave back.
 */
package com.obnorel.app.user.model

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.obnorel.app.app.AppCache
import com.obnorel.app.app.event.AppEvent
import com.obnorel.app.base.model.BaseModel
import com.obnorel.app.bean.BaseBean
import com.obnorel.app.net.BaseObserver
import com.obnorel.app.net.HttpService
import com.obnorel.app.user.bean.ChangeUserInfo
import com.obnorel.app.user.bean.LoginBean
import com.obnorel.app.user.bean.SMSCode
import com.obnorel.app.user.bean.UserCenterBean
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * The view model of the account screens and the user centre, on the back end's account methods:
 * logging in by password, SMS code or a third-party account, SMS codes (behind the image code
 * where the screen has one), registering, passwords, the profile and the user centre's site
 * config. A login keeps the user in AppCache, with the password typed for logging in again, and
 * hands it to UserModel.userLiveData; a changed profile arrives in userLiveData too.
 */
class UserNetModel : BaseModel() {
    /**
     * Set only by refreshUser; logins reach UserModel.userLiveData through keepUser and never post
     * here.
     */
    val userLiveData = MutableLiveData<LoginBean>()

    fun login(mobile: String, pwd: String) = loginBy("login", mapOf("mobile" to mobile, "pwd" to pwd), pwd)

    fun loginBySMS(phone: String, code: String) = loginBy("loginBySMS", mapOf("phone" to phone, "code" to code), "")

    /**
     * A third-party account; a uid of 0 in the answer means it has no phone bound yet.
     */
    fun loginAuth(platform: Int, map: Map<String, String>?) = loginBy("loginAuth", (map ?: emptyMap()) + ("uType" to "$platform"), "")

    fun loginByOther(map: Map<String, String>?) = loginBy("loginByOther", map ?: emptyMap(), "")

    fun getLoginSmsCodeNeedImgCode(phone: String, imgCode: String) =
        call("getLoginSmsCodeNeedImgCode", mapOf("phone" to phone, "imgCode" to imgCode), SMSCode::class.java)

    fun getSmsCode(phone: String, imgCode: String) = call("getSmsCode", mapOf("phone" to phone, "imgCode" to imgCode), SMSCode::class.java)

    fun getSmsCodeNew(phone: String) = call("getSmsCodeNew", mapOf("phone" to phone), SMSCode::class.java)

    /**
     * The arguments come code first and phone second, the reverse of the map's order, so callers
     * must keep that order.
     */
    fun verifyCode(code: String, phone: String) = call("verifyCode", mapOf("phone" to phone, "code" to code), BaseBean::class.java)

    /**
     * register and retrievePwd are not signed, so they carry only the phone, the password and the
     * code.
     */
    fun register(phone: String, pwd: String, code: String) =
        call("register", mapOf("phone" to phone, "pwd" to pwd, "code" to code), BaseBean::class.java)

    fun retrievePwd(phone: String, pwd: String, sms: String) =
        call("retrievePwd", mapOf("phone" to phone, "pwd" to pwd, "code" to sms), BaseBean::class.java)

    fun modifyPwd(pwd: String) = call("modifyPwd", signed("pwd" to pwd), BaseBean::class.java)

    /**
     * AppCache.logOut runs only on a successful answer; a failed one leaves the user cached.
     */
    fun removeUser() = call("removeUser", signed(), BaseBean::class.java) { AppCache.logOut() }

    /**
     * Empty or 0 leaves a field as it is.
     */
    fun changeUserInfo(
        nickName: String = "",
        sex: Int = 0,
        birthDay: String = "",
        address: String = "",
        url: String = "",
        newPwdMD5: String = ""
    ) = call(
        "changeUserInfo",
        signed("nickName" to nickName, "sex" to sex, "birthday" to birthDay, "address" to address, "faceUrl" to url, "newPwdMD5" to newPwdMD5),
        ChangeUserInfo::class.java
    ) { refreshUser() }

    /**
     * The file is read and Base64-encoded at call time, before the request starts. NO_WRAP keeps
     * line breaks out of the value, and a missing file throws to the caller instead of arriving as
     * a failed answer.
     */
    fun uploadHeadImage(path: String) =
        call("uploadHeadImage", signed("image" to Base64.encodeToString(File(path).readBytes(), Base64.NO_WRAP)), ChangeUserInfo::class.java) { refreshUser() }

    /**
     * tag 1: personal services, 2: participation entries, 3: the avatars offered.
     */
    fun getSitConfig(tag: Int): MutableLiveData<ArrayList<UserCenterBean>> {
        val data = MutableLiveData<ArrayList<UserCenterBean>>()
        // Unlike the other methods this is a GET. The answer is a bare array, so it is parsed
        // through a TypeToken and has no success flag to check.
        HttpService.get("getSitConfig", mapOf("tag" to tag))
            .map { gson.fromJson<ArrayList<UserCenterBean>>(it.string(), object : TypeToken<ArrayList<UserCenterBean>>() {}.type) }
            .subscribe(object : BaseObserver<ArrayList<UserCenterBean>>(this) {
                override fun onNextBase(t: ArrayList<UserCenterBean>) {
                    // data is set only here, so a failed request leaves the returned LiveData
                    // without a value.
                    data.value = t
                }
            })
        return data
    }

    /**
     * Runs through call, so the step below only sees successful answers. keepUser comes before the
     * event, so a LoginSuccess listener reading AppCache.user already finds the new user.
     */
    private fun loginBy(method: String, params: Map<String, Any>, pwd: String) =
        call(method, params, LoginBean::class.java) {
            // A third-party account without a phone (uid 0) is not logged in yet.
            if (it.uid != 0) {
                keepUser(it.apply { this.pwd = pwd })
                EventBus.getDefault().post(AppEvent.LoginSuccess().apply { data = it })
            }
        }

    private fun refreshUser() {
        // a post: a GET would be answered from the 10-second cache, before the change
        HttpService.post("getUserInfo", signed())
            .map { gson.fromJson(it.string(), LoginBean::class.java) }
            .subscribe(object : BaseObserver<LoginBean>(this) {
                override fun onNextBase(t: LoginBean) {
                    // This path does not go through call, so success is checked here; a failed
                    // answer changes neither the cache nor userLiveData.
                    if (!t.success) return
                    // Carries the stored password over from the cached user; if no user is cached,
                    // pwd becomes null.
                    keepUser(t.apply { pwd = AppCache.user?.pwd })
                    userLiveData.value = t
                }
            })
    }

    private fun keepUser(user: LoginBean) {
        AppCache.user = user
        UserModel.userLiveData.value = user
    }

    private fun signed(vararg params: Pair<String, Any>): Map<String, Any> {
        // reGetUserInfo runs before mUid and mUiddesign are read, on every signed request. Caller
        // pairs come after them in mapOf, and mapOf keeps the last value for a key, so a pair
        // named userID would replace the id.
        reGetUserInfo()
        return mapOf("userID" to mUid, "userIDSign" to mUiddesign, *params)
    }

    /**
     * Posts to a method of the account API; a failed request arrives as an answer with success
     * false and the error's message.
     */
    private fun <T : BaseBean> call(method: String, params: Map<String, Any>, type: Class<T>, done: (T) -> Unit = {}): MutableLiveData<T> {
        val data = MutableLiveData<T>()
        HttpService.post(method, params)
            .map { gson.fromJson(it.string(), type) }
            .subscribe(object : BaseObserver<T>(this) {
                override fun onNextBase(t: T) {
                    // done runs before data is set, so the cache is already updated when an
                    // observer of data reacts.
                    if (t.success) done(t)
                    data.value = t
                }

                override fun onErrorBase(e: Throwable?) {
                    // A failed request becomes a fresh T built by its no-argument constructor, so
                    // every T used here needs one; a null throwable leaves msg null.
                    data.value = type.getDeclaredConstructor().newInstance().apply {
                        success = false
                        msg = e?.message
                    }
                }
            })
        return data
    }
}
