/*
 * Posts a media article page to its LiveData, then keeps MediaModel.list in step, since
 * getMediaNewsList reads that list to build the next page's cursor.
 */
package com.obnorel.app.wedia.model

import androidx.lifecycle.MutableLiveData
import com.obnorel.app.net.BaseObserver
import com.obnorel.app.wedia.bean.MediaNewsListBean

class MediaNewsListObserver(private val model: MediaModel,
                                               private val liveData: MutableLiveData<MediaNewsListBean>,
                                               private val refresh: Boolean) : BaseObserver<MediaNewsListBean>(model) {
    override fun onNextBase(t: MediaNewsListBean) {
        liveData.value = t
        // A null or empty page leaves model.list untouched, so a refresh that returns nothing
        // keeps the old items and the old cursor.
        if (t.list != null && t.list.size != 0) {
            if (refresh)
                model.list = t.list
            else
                model.list.addAll(t.list)
        }
    }

    override fun onErrorBase(e: Throwable?) {
        val newsListBean = MediaNewsListBean()
        newsListBean.msg = e?.message
        liveData.value = newsListBean
    }
}
