/*
 * setStickyEvent only stores the id. getArticleDetails clears it, then fetches the article through
 * HttpService on the io pool. On the main thread it opens the detail page from an unfinished
 * activity.
 */
package com.obnorel.app.umeng.model

import com.google.gson.Gson
import com.obnorel.app.base.AcManager
import com.obnorel.app.home.bean.Article
import com.obnorel.app.net.BaseObserver
import com.obnorel.app.net.HttpService
import com.obnorel.app.route.AcRoute

/**
 * 推送消息打开的文章：应用在运行时直接打开，未运行时记下文章号，首页启动后再打开
 */
object UmengNotifyModel {
    /**
     * The value 0 means no article is waiting; getArticleDetails resets it to 0 before fetching.
     */
    var stickyEventAid = 0

    fun setStickyEvent(aid: Int) {
        stickyEventAid = aid
    }

    fun getArticleDetails(aid: Int) {
        stickyEventAid = 0
        HttpService["getArticle", mapOf<String, Any>("aid" to aid)]
            .map { Gson().fromJson(it.string(), Article::class.java) }
            .subscribe(object : BaseObserver<Article>() {
                override fun onNextBase(t: Article) {
                    // The last listed activity that is not finishing is used. If there is none,
                    // nothing opens, and errors are only logged by BaseObserver.
                    AcManager.activities.lastOrNull { !it.isFinishing }?.let { AcRoute.routeDetail(it, t) }
                }
            })
    }
}
