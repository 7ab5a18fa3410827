/*
 * Asks the Umeng social SDK for a user's profile on one chosen platform and turns its listener
 * callbacks into a single callback. That callback gets a numeric source code and the data map the
 * SDK returned. login registers an anonymous UMAuthListener with getPlatformInfo. The QQ, WeChat
 * and Sina helpers only fix the platform argument.
 */
package com.obnorel.app.umeng

import android.app.Activity
import com.obnorel.dependencies.Utils.Loger
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

object PlatformLoginHelper {
    /**
     * type 授权来源 -1授权失败/1新浪微博/2QQ/3微信
     */
    fun login(context:Activity?,media:SHARE_MEDIA,callback:(type:Int,dataMap:MutableMap<String,String>?)->Unit){
        val umShareAPI = UMShareAPI.get(context)
        umShareAPI.getPlatformInfo(context, media, object : UMAuthListener {
            override fun onComplete(p0: SHARE_MEDIA?, p1: Int, p2: MutableMap<String, String>?) {
                var type = -1
                // A null or unmapped platform leaves type at -1, so a completed request from such
                // a platform looks the same as a failure; SINA, for example, becomes 1.
                when(p0){
                    SHARE_MEDIA.SINA-> type = 1
                    SHARE_MEDIA.QQ-> type = 2
                    SHARE_MEDIA.WEIXIN-> type = 3
                    else -> {}
                }
                Loger.e("123","onComplete======================$type==================")
                // The SDK's map is passed on unchanged and may itself be null.
                callback.invoke(type,p2)
            }

            // Cancel and error log and report type -1 with no data map to the callback.
            override fun onCancel(p0: SHARE_MEDIA?, p1: Int) {
                Loger.e("123","onCancel======================${p0?.name}=========$p1=========")
                callback.invoke(-1,null)
            }

            override fun onError(p0: SHARE_MEDIA?, p1: Int, p2: Throwable?) {
                Loger.e("123","onError======================${p0?.name}==================")
                callback.invoke(-1,null)
            }

            // Only logs; the caller's callback is not invoked at start.
            override fun onStart(p0: SHARE_MEDIA?) {
                Loger.e("123","onStart======================${p0?.name}==================")
            }
        })
    }

    /**
     * QQ授权
     */
    fun loginQQ(context:Activity?,callback:(type:Int,dataMap:Map<String,String>?)->Unit){
        // A callback whose parameter is a read-only Map is accepted here because function types
        // are contravariant in their parameters.
        login(context,SHARE_MEDIA.QQ,callback)
    }

    /**
     * 微信授权
     */
    fun loginWeChat(context:Activity?,callback:(type:Int,dataMap:MutableMap<String,String>?)->Unit){
        login(context,SHARE_MEDIA.WEIXIN,callback)
    }

    /**
     * 新浪微博授权
     */
    fun loginSina(context:Activity?,callback:(type:Int,dataMap:Map<String,String>?)->Unit){
        login(context,SHARE_MEDIA.SINA,callback)
    }
}
