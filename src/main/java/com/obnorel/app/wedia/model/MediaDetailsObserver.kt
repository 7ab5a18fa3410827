/*
 * Posts each parsed media detail into the model's shared mediaDetailLiveData rather than into a
 * per-call LiveData.
 */
package com.obnorel.app.wedia.model

import com.obnorel.app.net.BaseObserver
import com.obnorel.app.wedia.bean.MediaDetailBean

class MediaDetailsObserver(private val model: MediaModel) : BaseObserver<MediaDetailBean>(model) {
    override fun onNextBase(t: MediaDetailBean) {
        model.mediaDetailLiveData.value = t
    }

}
