/*
 * An Application subclass that exposes itself through the companion field app, set in onCreate,
 * and splits start-up into two stages. onCreate only initializes MMKV and runs
 * UmengHelper.preInit. initSDK, which SplashActivity.getConfig calls, starts the remaining SDKs
 * and the voice lifecycle hook, and initSpeechSDK starts speech at most once.
 */
package com.obnorel.app.app

import com.iflytek.cloud.SpeechUtility
import com.obnorel.app.splash.bean.AppConfig
import com.obnorel.app.umeng.UmengHelper
import com.obnorel.dependencies.Base.BaseApp
import com.cydarex.clientsdk.ClientSdk
import com.cydarex.demo.QKApplication
import com.tencent.mmkv.MMKV
import com.calbedor.ta.TAController

open class Myapp : BaseApp() {

    var isInited = false

    companion object {
        /**
         * Because app is lateinit, reading it before onCreate has run throws.
         */
        lateinit var app: Myapp
    }

    override fun getApp(): Myapp {
        return app
    }



    override fun onCreate() {
        super.onCreate()
        app = this
        // MMKV must be initialized before any MMKV.defaultMMKV() call, such as SplashActivity's
        // field.
        MMKV.initialize(this)
        UmengHelper.preInit(this)

    }

    var initSpeechSDK = false

    open fun initSDK() {
        TAController.init(this)
        VoiceBroadcastUtils.registerActivityLifecycle()
        UmengHelper.init(this)
        QKApplication.onCreate(this)
        ClientSdk.init(this, 6)
        isInited = true
    }

    open fun initSpeechSDK() {
        // The flag makes repeat calls do nothing, e.g. each VoiceBroadcastUtils.start after the
        // first.
        if (initSpeechSDK) {
            return
        }
        SpeechUtility.createUtility(this, "appid=YOUR_IFLYTEK_APP_ID")
        initSpeechSDK = true
    }

    fun getConfig(): AppConfig? {
        return AppCache.config
    }

    fun showForceGray(): Boolean {
        // Reads the cached config; a null anywhere in the chain gives false.
        return getConfig()?.config?.home?.forceGrayAndroid == 1
    }
}
