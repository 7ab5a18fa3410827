/*
 * Receives both emissions of the concatenated article and recommendation requests and posts each
 * one to the same LiveData, so observers see two updates.
 */
package com.obnorel.app.wedia.model

import androidx.lifecycle.MutableLiveData
import com.obnorel.app.net.BaseObserver
import com.obnorel.app.wedia.bean.MediaNewsListBean
import com.obnorel.dependencies.Utils.Loger

class MediaNewsListFallbackObserver(private val liveData: MutableLiveData<MediaNewsListBean>) : BaseObserver<MediaNewsListBean>() {

    override fun onNextBase(t: MediaNewsListBean) {
        Loger.e("123", "onNextBase-----------${t.msg}")
        liveData.value = t
    }

    /**
     * An error in either request ends the stream and posts an empty bean with only the message.
     */
    override fun onErrorBase(e: Throwable?) {
        val newsListBean = MediaNewsListBean()
        newsListBean.msg = e?.message
        liveData.value = newsListBean
    }
}
