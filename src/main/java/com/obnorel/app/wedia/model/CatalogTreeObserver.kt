/*
 * Receives the parsed catalog tree from the request started in MediaModel.getCatalogTree and posts
 * it to that call's LiveData.
 */
package com.obnorel.app.wedia.model

import androidx.lifecycle.MutableLiveData
import com.obnorel.app.net.BaseObserver
import com.obnorel.app.wedia.bean.CatalogBean

class CatalogTreeObserver(model: MediaModel,
                          private val liveData: MutableLiveData<CatalogBean>) : BaseObserver<CatalogBean>(model) {
    override fun onNextBase(t: CatalogBean) {
        liveData.value = t
    }
}
