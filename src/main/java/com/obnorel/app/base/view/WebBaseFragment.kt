/*
 * Fragment base whose setCookie writes four cookies for one URL and then persists them.
 */
package com.obnorel.app.base.view

import android.os.Build
import android.webkit.CookieManager
import android.webkit.CookieSyncManager

open class WebBaseFragment : BaseParentFragment() {


    fun setCookie(
        url: String?,
        userID: Int,
        userSign: String,
        deviceID: String,
        deviceIDsign: String
    ) {
        // Each setCookie call stores one name=value pair under the same URL.
        val cookieManager = CookieManager.getInstance()
        val cookieValue: String = "userID=$userID"
        cookieManager.setCookie(url, cookieValue)
        val cookieVal2: String = "userIDSign=$userSign"
        cookieManager.setCookie(url, cookieVal2)
        val cookieVal3: String = "deviceID=$deviceID"
        cookieManager.setCookie(url, cookieVal3)
        val cookieVal4: String = "deviceSign=$deviceIDsign"
        cookieManager.setCookie(url, cookieVal4)
        // flush on Lollipop and later, and CookieSyncManager.sync before it, write the stored
        // cookies to persistent storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush()
        } else {
            CookieSyncManager.getInstance().sync()
        }
    }
}
