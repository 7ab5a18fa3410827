/*
 * Fetches column data over HTTP and delivers each result through LiveData. Each request method
 * puts only cid into a map, calls HttpService.get with an endpoint name, parses the ResponseBody
 * inside map, and subscribes with a BaseObserver tied to this model. Each call returns a new
 * MutableLiveData that onNextBase fills. Failures are handled per method: through liveDataError,
 * through the returned object, or left to BaseObserver.
 */
package com.obnorel.app.columns.model

import androidx.lifecycle.MutableLiveData

import com.obnorel.app.app.AppCache
import com.obnorel.app.base.model.BaseModel
import com.obnorel.app.home.bean.ColumnBean
import com.obnorel.app.home.bean.FirstLevelColumn
import com.obnorel.app.home.bean.MultiLevelColumn
import com.obnorel.app.net.BaseObserver
import com.obnorel.app.net.HttpService

import io.reactivex.rxjava3.functions.Function

import okhttp3.ResponseBody

class ColumnModel : BaseModel() {
    var liveData = MutableLiveData<FirstLevelColumn>()
    /**
     * getChildColumn reports its errors here instead of through the LiveData it returns.
     */
    var liveDataError = MutableLiveData<String?>()

    fun getChildColumn(cid: Int) : MutableLiveData<FirstLevelColumn> {
        var data = MutableLiveData<FirstLevelColumn>()
        val map = HashMap<String, Any>()
        map["cid"] = cid
        HttpService.get("getColumns", map)
            .map(object : Function<ResponseBody, FirstLevelColumn> {
                override fun apply(t: ResponseBody): FirstLevelColumn {
                    // The home id is the key of the first bottom channel in the cached config,
                    // parsed to Int. A null anywhere in the chain makes the !! throw inside map.
                    val homeId = AppCache.config?.config?.bottomChannels?.get(0)?.key?.toInt()!!
                    // Example: if that key is "3" and cid is 3, the body text goes to
                    // AppCache.setHomeFirstLevelColumn, and its result is emitted. Any other cid
                    // is parsed here with gson.
                    return if (cid == homeId) {
                        // Each branch reads t.string() once, because an OkHttp body can be
                        // consumed only once.
                        AppCache.setHomeFirstLevelColumn(t.string())
                    }
                    else {
                        gson.fromJson(t.string(), FirstLevelColumn::class.java)
                    }                }
            }).subscribe(object : BaseObserver<FirstLevelColumn>(this) {
                override fun onNextBase(t: FirstLevelColumn) {
                    // Setting value directly requires this callback to run on the main thread.
                    data.value = t
                }

                override fun onErrorBase(e: Throwable?) {
                    liveDataError.value = e?.message
                }
            })
        return data
    }

    fun getSunColumnList(cid:Int) : MutableLiveData<MultiLevelColumn> {
        var data = MutableLiveData<MultiLevelColumn>()
        val map = HashMap<String, Any>()
        map["cid"] = cid
        HttpService.get("getSunColumnList", map)
            .map(object : Function<ResponseBody, MultiLevelColumn> {
                override fun apply(t: ResponseBody): MultiLevelColumn {
                    return gson.fromJson(t.string(), MultiLevelColumn::class.java)
                }
            }).subscribe(object : BaseObserver<MultiLevelColumn>(this) {
                override fun onNextBase(t: MultiLevelColumn) {
                    data.value = t
                }

                override fun onErrorBase(e: Throwable?) {
                    // A failure still arrives through the returned LiveData, as an object with
                    // success false and msg holding the error text, so observers should check
                    // success.
                    data.value = MultiLevelColumn().apply {
                        msg = e?.message
                        success = false
                    }
                }
            })
        return data
    }

    /**
     * 栏目信息
     */
    fun getColumnDetail(cid:Int) : MutableLiveData<ColumnBean> {
        var data = MutableLiveData<ColumnBean>()
        val map = HashMap<String, Any>()
        map["cid"] = cid
        HttpService.get("getColumn", map)
            .map(object : Function<ResponseBody, ColumnBean> {
                override fun apply(t: ResponseBody): ColumnBean {
                    return gson.fromJson(t.string(), ColumnBean::class.java)
                }
            }).subscribe(object : BaseObserver<ColumnBean>(this) {
                // Only the success path is overridden here, so on failure this observer leaves
                // data unset.
                override fun onNextBase(t: ColumnBean) {
                    data.value = t
                }
            })
        return data
    }
}
