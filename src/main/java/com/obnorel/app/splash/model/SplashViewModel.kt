/*
 * Fetches the app configuration and article details through HttpService and publishes the results
 * in LiveData fields for views to observe. Config requests send the sid string resource, and
 * article requests send the aid. The Rx map step turns each response body into a model. A
 * BaseObserver bound to this model then writes the result into the matching LiveData.
 */
package com.obnorel.app.splash.model

import androidx.lifecycle.MutableLiveData
import com.obnorel.app.R
import com.obnorel.app.app.AppCache
import com.obnorel.app.app.Myapp
import com.obnorel.app.base.model.BaseModel
import com.obnorel.app.home.bean.Article
import com.obnorel.app.net.BaseObserver
import com.obnorel.app.net.HttpService
import com.obnorel.app.splash.bean.AppConfig
import com.obnorel.dependencies.Utils.Loger
import okhttp3.ResponseBody

class SplashViewModel : BaseModel() {
    /**
     * getNet writes to liveData or liveDataError, and getArticleDetails writes to detailData.
     */
    var liveData = MutableLiveData<AppConfig>()
    var detailData = MutableLiveData<Article>()
    var liveDataError = MutableLiveData<String>()

    override fun getNet() {
        val map: MutableMap<String, Any> = HashMap()
        map["sid"] = Myapp.app.resources.getString(R.string.post_sid)
        // The body is read once with string() and passed to AppCache.setConfigAndReturn, and its
        // return value becomes the AppConfig that onNextBase receives.
        HttpService["getConfig", map]
            .map { t:ResponseBody -> AppCache.setConfigAndReturn(t.string()) }
            .subscribe(object : BaseObserver<AppConfig>(this@SplashViewModel){
                override fun onNextBase(t: AppConfig) {
                    liveData.value =t
                }
                override fun onErrorBase(e: Throwable?) {
                    Loger.e("123", "------"+e?.message +"-------------")
                    // Only the message is posted, so a null throwable or a null message posts
                    // null.
                    liveDataError.value=e?.message
                }
            })
    }

    /**
     * Unlike getNet, each call creates a new LiveData and returns it at once, still empty. Callers
     * must observe the returned instance, which is filled only when the request finishes.
     */
    fun getConfig(): MutableLiveData<AppConfig>{
        var data = MutableLiveData<AppConfig>()
        val map: MutableMap<String, Any> = HashMap()
        map["sid"] = Myapp.app.resources.getString(R.string.post_sid)
        HttpService["getConfig", map]
            .map { t:ResponseBody -> AppCache.setConfigAndReturn(t.string()) }
            .subscribe(object : BaseObserver<AppConfig>(this@SplashViewModel){
                override fun onNextBase(t: AppConfig) {
                    data.value =t
                }
                // Failures are delivered as a config carrying only the error message
                override fun onErrorBase(e: Throwable?) {
                    var config = AppConfig()
                    config.msg = e?.message
                    data.value=config
                }
            })
        return data
    }

    fun getArticleDetails(articleId:Int) {
        var map = HashMap<String, Any>()
        map["aid"] = articleId
        // Gson parses the body inside map, so a malformed body fails the stream instead of
        // reaching onNextBase.
        HttpService["getArticle", map]
            .map { t:ResponseBody -> gson.fromJson(t.string(), Article::class.java)
            }
            .subscribe(object : BaseObserver<Article>(this@SplashViewModel){
                override fun onNextBase(t: Article) {
                    detailData.value =t
                }
                // Errors are ignored
                override fun onError(e: Throwable) {
                }
            })
    }
}
