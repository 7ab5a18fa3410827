/*
 * Builds a LiveData, returns it at once, and fills it later from a coroutine. The coroutine
 * requests "getArticles" for a fixed column on the IO dispatcher, then parses the response body
 * with Gson into ArticleList. Callers observe the returned LiveData. If anything fails, the error
 * is only logged and the LiveData keeps no value.
 */
package com.obnorel.app.app.model

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.obnorel.app.home.bean.ArticleList
import com.obnorel.app.net.HttpService
import com.obnorel.dependencies.Utils.Loger
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@DelicateCoroutinesApi
object AdvModel {

    var gson: Gson = Gson()

    /**
     * 获取广告栏目
     */
    fun getAdvColumn(): MutableLiveData<ArticleList>? {
        val articleList: MutableLiveData<ArticleList> = MutableLiveData<ArticleList>()
        // The coroutine runs on Main so that the value assignment below happens on the main
        // thread, which LiveData.setValue requires.
        GlobalScope.launch(Dispatchers.Main) {
            try {
            val response = withContext(Dispatchers.IO) {
                val p = HashMap<String, Any>()
                p["cid"] = 557108
                p["rowNumber"] = 0 //从第一条开始
                p["pageSize"] = 20
                HttpService.getByCoroutine(
                    "getArticles",
                    p
                )
            }

            val newData = gson.fromJson(
                response.string(),
                ArticleList::class.java
            )
            articleList.value = newData
            // If newData.column is null, this log line throws after the value is already set, and
            // control goes to the catch block.
            Loger.e("123", "===============articleList====" + newData.column.columnName)
            } catch (e: Exception) {
                Loger.e("123", "===============articleList error====" + e.message)
            }
        }
        // This returns before the request finishes and is never null, despite the nullable return
        // type.
        return articleList
    }
}
