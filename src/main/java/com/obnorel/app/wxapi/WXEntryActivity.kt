/*
 * Receives requests from WeChat through the Umeng callback activity. A launch-with-message request
 * becomes an EventBus event carrying a page type and id. If the app is running it gets a plain
 * event. Otherwise a sticky event is posted and the splash screen opens, so a subscriber
 * registered later still receives it.
 */
package com.obnorel.app.wxapi

import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import com.obnorel.app.app.Myapp
import com.obnorel.app.app.event.AppEvent
import com.obnorel.app.route.AcRoute
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.umeng.socialize.weixin.view.WXCallbackActivity

import org.greenrobot.eventbus.EventBus

class WXEntryActivity : WXCallbackActivity() {

    override fun onResp(resp: BaseResp) {
        super.onResp(resp)
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)

    }

    /**
     * messageExt 格式：view=news&id=xxx
     */
    override fun onReq(req: BaseReq) {
        super.onReq(req)
        // 微信启动App并展示消息
        if (req.type == 4) {
            if (req is ShowMessageFromWX.Req) {

                val string = Uri.decode(req.message.messageExt)
                if (TextUtils.isEmpty(string)) {
                    return
                } else if (string.contains("&")) {
                    // For view=news&id=42, the first piece is view=news, and substring(5) gives
                    // news. The id is everything after the 13 characters of view=news&id=, so 42,
                    // and any later & stays in the id.
                    val type = string.split("&".toRegex()).toTypedArray()[0].substring(5)
                    val id = string.substring(("view=$type&id=").length)

                    if (Myapp.app.isInited) {
                        EventBus.getDefault().post(AppEvent.WXMsgAppAlive().also {
                            it.id = id
                            it.type = type
                        })
                    } else {
                        EventBus.getDefault().postSticky(AppEvent.WXMsgAppDie().also {
                            it.id = id
                            it.type = type
                        })
                        AcRoute.routeSplashAc(this) // 跳转到欢迎页
                    }

                }
            }
        }
    }

}
