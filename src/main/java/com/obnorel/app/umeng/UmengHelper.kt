/*
 * The device token is kept in memory and in private SharedPreferences. preInit loads the saved
 * copy. On success, init's callback replaces both the memory copy and the saved copy. getAppToken
 * returns the memory copy, which stays empty until preInit finds a saved token or registration
 * succeeds.
 */
package com.obnorel.app.umeng

import android.app.Application
import android.content.Context
import com.umeng.message.IUmengRegisterCallback
import com.obnorel.dependencies.Utils.Loger
import com.umeng.message.PushAgent

/**
 * 友盟推送：同意隐私政策前 preInit 只读出上次注册的设备号，同意后 init 注册推送
 */
object UmengHelper {
    private const val SP_NAME = "umeng_helper"
    private const val KEY_TOKEN = "device_token"
    private var appToken = ""

    fun preInit(app: Application) {
        appToken = app.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(KEY_TOKEN, "") ?: ""
    }

    fun init(app: Application) {
        PushAgent.getInstance(app).register(object : IUmengRegisterCallback {
            override fun onSuccess(deviceToken: String) {
                appToken = deviceToken
                // The in-memory token is set first, so getAppToken has it at once; apply then
                // writes the saved copy in the background.
                app.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(KEY_TOKEN, deviceToken).apply()
            }

            override fun onFailure(errCode: String, errDesc: String) {
                Loger.e("123", "推送注册失败：$errCode $errDesc")
            }
        })
    }

    fun getAppToken(): String = appToken
}
