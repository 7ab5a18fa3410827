/*
 * Posts the user's subscribed media list to the call's LiveData.
 */
package com.obnorel.app.wedia.model

import androidx.lifecycle.MutableLiveData
import com.obnorel.app.net.BaseObserver
import com.obnorel.app.wedia.bean.MediaListBean

class MySubObserver(model: MediaModel,
                    private val liveData: MutableLiveData<MediaListBean>) : BaseObserver<MediaListBean>(model) {
    override fun onNextBase(t: MediaListBean) {
        liveData.value = t
    }

    /**
     * On error it posts a bean whose only content is a fixed message string, so callers must check
     * msg rather than the list.
     */
    override fun onErrorBase(e: Throwable?) {
        val bean = MediaListBean()
        bean.msg = "订阅失败,请稍后重试！"
        liveData.value = bean
    }
}
