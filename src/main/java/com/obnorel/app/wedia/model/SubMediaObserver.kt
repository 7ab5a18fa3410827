/*
 * Completes a subscribe or unsubscribe request. On success it flips the MediaBean's flag, posts
 * the server reply, and broadcasts an AppEvent.MediaSub over EventBus carrying the bean and its
 * source tag. For a subscribe it may also show a points toast. The subscribed field holds the flag
 * from before the request, because bean.isSubscribed is changed here first.
 */
package com.obnorel.app.wedia.model

import androidx.lifecycle.MutableLiveData
import com.obnorel.app.app.event.AppEvent
import com.obnorel.app.bean.AddIntegralBaseBean
import com.obnorel.app.home.bean.IntegralEvent
import com.obnorel.app.net.BaseObserver
import com.obnorel.app.utils.IntegralToastUtils
import com.obnorel.app.wedia.bean.MediaBean
import com.obnorel.dependencies.Utils.Loger
import org.greenrobot.eventbus.EventBus

class SubMediaObserver(private val model: MediaModel,
                       private val bean: MediaBean,
                       private val liveData: MutableLiveData<AddIntegralBaseBean>,
                       private val subscribed: Int,
                       private val from: String) : BaseObserver<AddIntegralBaseBean>(model) {
    override fun onNextBase(t: AddIntegralBaseBean) {
        // Toggles between 0 and 1: abs(0 - 1) = 1 and abs(1 - 1) = 0.
        bean.isSubscribed = Math.abs(bean.isSubscribed - 1)
        liveData.value = t
        EventBus.getDefault().post(AppEvent.MediaSub().apply {
            bean = this@SubMediaObserver.bean
            from = this@SubMediaObserver.from
        })
        // Points are parsed only when the original flag was 0; integral is turned into a string
        // and read as IntegralEvent, and the toast shows only on success with a positive amount.
        if (subscribed == 0) {
            if (t.integral != null) {
                if (t.toString().length > 0) {
                    val string = t.integral.toString()
                    val rawFace = model.gson.fromJson(string, IntegralEvent::class.java)
                    if (rawFace.isSuccess) {
                        if (rawFace.integral > 0) {
                            IntegralToastUtils.get().showShort(7, rawFace.integral)
                        }
                    }
                }
            }
        }

    }

    /**
     * bean.isSubscribed is left unchanged, and a bean with a fixed message is posted.
     */
    override fun onErrorBase(e: Throwable?) {
        Loger.e("123", "=============" + e?.message)
        val bean = AddIntegralBaseBean()
        bean.msg = "订阅失败,请稍后重试！"
        liveData.value = bean
    }


}
