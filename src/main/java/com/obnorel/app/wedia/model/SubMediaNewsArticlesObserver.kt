/*
 * Passes a subscribed-media article page to the caller's LiveData, after MediaModel has already
 * merged it into subMediaArticleList.
 */
package com.obnorel.app.wedia.model

import androidx.lifecycle.MutableLiveData
import com.obnorel.app.net.BaseObserver
import com.obnorel.app.wedia.bean.MediaNewsListBean

class SubMediaNewsArticlesObserver(model: MediaModel,
                                   private val liveData: MutableLiveData<MediaNewsListBean>) : BaseObserver<MediaNewsListBean>(model) {
    override fun onNextBase(t: MediaNewsListBean) {
        liveData.value = t
    }

    /**
     * On failure it posts an empty bean with the error text and isSuccess set to false.
     */
    override fun onErrorBase(e: Throwable?) {
        val bean = MediaNewsListBean()
        bean.msg = e?.message
        bean.isSuccess = false
        liveData.value = bean
    }


}
