/*
 * EventModel extends BaseAppModel and holds a LiveData list of ColumnBean for observers.
 */
package com.obnorel.app.app.model

import androidx.lifecycle.MutableLiveData
import com.obnorel.app.base.model.BaseAppModel
import com.obnorel.app.home.bean.ColumnBean

/**
 * 事件
 */
class EventModel : BaseAppModel() {
    var columnListModel: MutableLiveData<ArrayList<ColumnBean>> = MutableLiveData<ArrayList<ColumnBean>>()
}
