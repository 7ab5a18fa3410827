/*
 * Delivers the parsed media list from getMediaList into the LiveData created for that call; errors
 * are left to BaseObserver, with no override here.
 */
package com.obnorel.app.wedia.model

import androidx.lifecycle.MutableLiveData
import com.obnorel.app.net.BaseObserver
import com.obnorel.app.wedia.bean.MediaListBean

class MediaListObserver(model: MediaModel,
                        private val liveData: MutableLiveData<MediaListBean>) : BaseObserver<MediaListBean>(model) {
    override fun onNextBase(t: MediaListBean) {
        liveData.value = t
    }

}
