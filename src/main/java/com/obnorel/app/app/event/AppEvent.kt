/*
 * Plain nested classes in AppEvent carry data for app-wide events through mutable properties. Most
 * fields are nullable or defaulted, so a receiver must handle a missing payload. Login and LogOut
 * have no fields, so only their type carries meaning.
 */
package com.obnorel.app.app.event

import com.obnorel.app.home.bean.ColumnBean
import com.obnorel.app.umeng.bean.UmengMessageBean
import com.obnorel.app.user.bean.LoginBean
import com.obnorel.app.wedia.bean.MediaBean

object AppEvent {

    /**
     * mData and mUnSelectData hold two separate column lists, so a receiver gets both lists from
     * one event.
     */
    class SortColumnEvent {
        var mData: ArrayList<ColumnBean>? = null
        var mUnSelectData: ArrayList<ColumnBean>? = null
    }


    class LoginSuccess {
        var data: LoginBean? = null
    }


    class Login


    class LogOut


    /**
     * from defaults to an empty string, and bean starts as a fresh MediaBean, so neither is ever
     * null.
     */
    class MediaSub {
        var from: String = ""
        var bean: MediaBean = MediaBean()
    }

    class RouteColumn {
        var bean: ColumnBean? = null

    }


    class WXMsgAppAlive {
        var id: String? = null
        var type: String? = null
    }

    class WXMsgAppDie {
        var id: String? = null
        var type: String? = null
    }

    class UmengToHomeOfflineMsg  {
        var bean: UmengMessageBean.ExtraBean? = null
    }

    class UmengToHomeOnlineMsg  {
        var bean: UmengMessageBean.ExtraBean? = null
    }
}
