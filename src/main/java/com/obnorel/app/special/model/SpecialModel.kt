/*
 * Fetches special-topic data over HTTP and hands it back through LiveData. Each method puts its
 * arguments in a map and calls HttpService.get with an endpoint name. It parses the response body
 * with gson into a bean and subscribes with a BaseObserver built on this model. The LiveData is
 * returned before the request finishes, so callers must observe it rather than read its value at
 * once.
 */
package com.obnorel.app.special.model

import androidx.lifecycle.MutableLiveData
import com.obnorel.app.base.model.BaseModel
import com.obnorel.app.home.bean.Article
import com.obnorel.app.net.BaseObserver
import com.obnorel.app.net.HttpService
import com.obnorel.app.special.bean.SubColumns

class SpecialModel : BaseModel() {

    /**
     * 获取专题子栏目
     */
    fun getSubColumn(cid: Int, type: Int, order: String): MutableLiveData<SubColumns> {
        val data = MutableLiveData<SubColumns>()
        val map = HashMap<String, Any>().apply {
            put("cid", cid)
            put("type", type)
            put("order", order)
        }
        // The body is read as one string and parsed whole, so malformed JSON fails the stream
        // before onNextBase runs.
        HttpService.get("getSubColumns", map)
            .map { gson.fromJson(it.string(), SubColumns::class.java) }
            .subscribe(object : BaseObserver<SubColumns>(this@SpecialModel) {
                override fun onNextBase(t: SubColumns) {
                    data.value = t
                }

                override fun onErrorBase(e: Throwable?) {
                }

            })
        return data
    }

    /**
     * 获取新闻文章详情
     */
    fun getArticleDetails(articleId: Int): MutableLiveData<Article> {
        val data = MutableLiveData<Article>()
        val map = HashMap<String, Any>().apply {
            put("aid", articleId)
        }
        HttpService.get("getArticle", map)
            .map { gson.fromJson(it.string(), Article::class.java) }
            .subscribe(object : BaseObserver<Article>(this@SpecialModel) {
                override fun onNextBase(t: Article) {
                    data.value = t
                }

                override fun onError(e: Throwable) {
                    // On a failure observers still get a value: an empty Article with success
                    // false and the exception message, which lets them tell errors from data.
                    data.value = Article().apply {
                        success = false
                        msg = e.message
                    }
                }
            })
        return data
    }
}
