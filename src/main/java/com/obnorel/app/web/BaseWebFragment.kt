/*
 * Gives the web fragments shared link handling: a link opened as a new page goes to AcRoute, and
 * disposeUrl fills the logged-in user's mobile into a link and then stores user and device cookies
 * for it. Each cookie value is signed with an MD5 of the value plus the salt. A fragment whose
 * getCusTag returns 教育 skips both the filling and the cookies.
 */
package com.obnorel.app.web

import android.app.Activity
import android.os.Build
import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.CookieSyncManager

import androidx.databinding.ViewDataBinding

import com.just.agentweb.AgentWeb
import com.obnorel.app.app.AppCache
import com.obnorel.app.base.view.BindingViewBaseFragment
import com.obnorel.app.route.AcRoute
import com.obnorel.app.umeng.UmengHelper
import com.obnorel.app.user.bean.LoginBean
import com.obnorel.app.web.inter.WebClickDo
import com.obnorel.dependencies.Utils.MD5Util

// 签名用的盐值
private const val WEB_SIGN_SALT = "YOUR_WEB_SIGN_SALT"

abstract class BaseWebFragment<T : ViewDataBinding> : BindingViewBaseFragment<T>(), WebClickDo {
    override fun openOneSelf(url: String) {
    }

    override fun openNewPage(url: String): Boolean {
        AcRoute

            .routeLinkActivity(mActivity as Activity, url)
        return true
    }

    override fun receivedTitle(title: String?) {
    }

    override fun getBaseWebView(): AgentWeb {
        return null!!
    }

    open fun getCusTag(): String? {
        return null
    }

    /**
     * Every {{phone}} is replaced with the mobile, or with nothing when no one is logged in. Only
     * if there is no placeholder does a link ending in phoneNumber= get the mobile appended.
     * Example: a?p={{phone}} with mobile 123 gives a?p=123. An empty link returns before any
     * cookie is set.
     */
    fun disposeUrl(url: String): String {
        var url = url
        if ("教育" == getCusTag()) {
            url = url.replace("{{phone}}", "")
            return url
        }
        if (TextUtils.isEmpty(url)) return url
        val loginUser = AppCache.getUser()
        if (url.contains("{{phone}}")) {
            if (loginUser == null) {
                url = url.replace("{{phone}}", "")
            } else {
                url = url.replace("{{phone}}", loginUser.mobile ?: "")
            }
        } else if (url.endsWith("phoneNumber=")) {
            url += if (loginUser == null) "" else loginUser.mobile ?: ""
        }
        setCookie(url)
        return url
    }

    private fun setCookie(url: String?) {
        if ("教育" == getCusTag()) {
            return
        }
        var userId = 0
        var deciceSign = ""
        var userSign = ""
        val deviceId = UmengHelper.getAppToken()
        val loginUser: LoginBean? = AppCache.getUser()
        if (loginUser != null) {
            userId = loginUser.uid
            userSign = MD5Util.md5(loginUser.uid.toString() + WEB_SIGN_SALT)
        }
        if (!TextUtils.isEmpty(deviceId)) {
            deciceSign = MD5Util.md5(deviceId + WEB_SIGN_SALT)
        }
        val cookieManager: CookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // With no user logged in, userID is 0 and userIDSign stays empty; an empty device token
        // likewise leaves deviceSign empty. The cookies are set for the link just built.
        cookieManager.setCookie(url, "userID=$userId")
        cookieManager.setCookie(url, "userIDSign=$userSign")
        cookieManager.setCookie(url, "deviceID=$deviceId")
        cookieManager.setCookie(url, "deviceSign=$deciceSign")
        // Writes the cookies to storage at once, through flush from Lollipop on and through
        // CookieSyncManager before it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush()
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }
}
