/*
 * Fetches article lists over HTTP and hands each result back through a new MutableLiveData, which
 * is returned at once and filled when the request ends. The model keeps four growing article
 * lists: the main column, subscribed columns, favorites and likes. Each paged method reads its
 * list to build the next request's offset, then replaces or extends that list with the page it
 * parses. A refresh resets the offset to zero and swaps in the new page, while later calls append
 * to it. In methods that override onErrorBase, a failure reaches the caller as an empty
 * ArticleList whose msg holds the error message.
 */
package com.obnorel.app.home.model

import androidx.lifecycle.MutableLiveData

import com.obnorel.app.app.AppCache
import com.obnorel.app.base.model.BaseModel
import com.obnorel.app.home.bean.Article
import com.obnorel.app.home.bean.ArticleList
import com.obnorel.app.home.bean.ColumnBean
import com.obnorel.app.net.BaseObserver
import com.obnorel.app.net.HttpService
import com.obnorel.app.wedia.bean.MediaListBean
import com.obnorel.dependencies.Utils.Loger

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class ArticleListModel : BaseModel() {

    /**
     * Articles loaded so far by getAllNews; its size and its last fileID form the next page's
     * offset, so load-more depends on it holding exactly the pages already fetched.
     */
    var list = ArrayList<Article>()

    /**
     * Paging state for getSubColumnArticles; it is cleared whenever getUserInfo returns null.
     */
    var subColumnArticleList = ArrayList<Article>()

    /**
     * Paging state for getCollectArticles, which offsets by count only and sends no file ID.
     */
    var collectArticleList = ArrayList<Article>()


    /**
     * Paging state for getLikeArticles; unlike the other user lists, it is not cleared when
     * getUserInfo returns null.
     */
    var likeArticleList = ArrayList<Article>()

    // 自然号 根据年份回去文章列表
    open fun queryArticleByYear(
        year: String,
        cid: Int,
        pageNumber: Int
    ): MutableLiveData<ArticleList> {
        // Returned before the request finishes; the observer callbacks set its value later with
        // either the parsed page or an error placeholder.
        val data = MutableLiveData<ArticleList>()
        HttpService.getArticleByYear(year, cid, pageNumber)
            .subscribe(object : BaseObserver<ArticleList>(this) {
                override fun onNextBase(t: ArticleList) {
                    data.value = t
                }

                // An error becomes an empty ArticleList carrying only the message, so observers
                // check msg to tell a failure from a page.
                override fun onErrorBase(e: Throwable?) {
                    val list = ArticleList()
                    list.msg = e?.message
                    data.value = list
                }
            })
        return data
    }


    /**
     * Loads one page of column cid, and on a home refresh also several fixed and configured
     * columns plus recommended media, all posted in turn into the same LiveData. Observers can
     * receive several ArticleList values in a row and tell them apart by column.columnID.
     */
    open fun getAllNews(
        cid: Int,
        refresh: Boolean,
        isHome: Boolean,
        isGrandSonColumn: Boolean
    ): MutableLiveData<ArticleList> {
        val data = MutableLiveData<ArticleList>()
        // Only built here, not subscribed; it is subscribed later, either alone or inside
        // concatArray. Inside the map lambdas below, it means the response body, not this
        // variable.
        val it = HttpService.getNewThread("getArticles",
            mutableMapOf<String, Any>().apply {
                // containSubCols is sent only for grandchild columns and is left out of the map
                // otherwise.
                if (isGrandSonColumn) {
                    put("containSubCols", 1)
                }
                put("cid", cid)
                // With 40 articles already in list, a load-more sends rowNumber 40 and the fileID
                // of the 40th article; a refresh, or an empty list, sends 0 and 0.
                put("rowNumber", if (refresh) 0 else list.size)
                put("lastFileID", if (refresh) 0 else list.lastOrNull()?.fileID ?: 0)
                put("pageSize", 20)
                put("orderby", "")
            })
            .map {
                val list = gson.fromJson(it.string(), ArticleList::class.java)
                // A null or empty page leaves list untouched, so a refresh that returns nothing
                // keeps the old articles and the next offset unchanged.
                if (!list.list.isNullOrEmpty()) {
                    if (refresh) {
                        // On refresh the parsed list object itself becomes the paging state; it is
                        // not copied.
                        this.list = list.list
                    } else {
                        this.list.addAll(list.list)
                    }

                }
                list
            }

        // Only a refresh on the home screen fetches the extra columns; a home load-more falls to
        // the else branch and pages the main column alone.
        if (isHome && refresh) {
            val topNews =
                HttpService.getNewThread("getArticles",
                    mapOf(
                        "cid" to 557493,
                        "rowNumber" to 0,
                        "lastFileID" to 0,
                        "pageSize" to 20,
                        "orderby" to ""
                    )).map {
                    gson.fromJson(it.string(), ArticleList::class.java)
                }

            // Config is read here for the two column requests below; headline reads AppCache again
            // itself, and a missing config sends cid 0 for each.
            val home = AppCache.getConfig()?.config?.home

            val headline = HttpService.apiService.get(
                "getArticles",
                mapOf(
                    "cid" to (AppCache.getConfig()?.config?.home?.headlineColumnId ?: 0),
                    "rowNumber" to 0,
                    "lastFileID" to 0,
                    "pageSize" to 20,
                    "orderby" to ""
                )
            )
                .map { HttpService.gson.fromJson(it.string(), ArticleList::class.java) }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
            val topNewsColumn = HttpService.apiService.get(
                "getArticles",
                mapOf(
                    "cid" to (home?.topNewsColumnId ?: 0),
                    "rowNumber" to 0,
                    "lastFileID" to 0,
                    "pageSize" to 20,
                    "orderby" to ""
                )
            )
                .map { HttpService.gson.fromJson(it.string(), ArticleList::class.java) }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
            val topSpecialColumn = HttpService.apiService.get(
                "getArticles",
                mapOf(
                    "cid" to (home?.topSpecialColumnId ?: 0),
                    "rowNumber" to 0,
                    "lastFileID" to 0,
                    "pageSize" to 20,
                    "orderby" to ""
                )
            )
                .map { HttpService.gson.fromJson(it.string(), ArticleList::class.java) }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
            val contact = HttpService.apiService.get(
                "getArticles",
                mapOf(
                    "cid" to (557107),
                    "rowNumber" to 0,
                    "lastFileID" to 0,
                    "pageSize" to 20,
                    "orderby" to ""
                )
            )
                .map { HttpService.gson.fromJson(it.string(), ArticleList::class.java) }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())

            // Its return value is unused here; mUid and mUiddesign are read right after it for the
            // recommendation request.
            getUserInfo()
            val recommendMedia =
                HttpService.getNewThread("https://api.naturenews.example/media/recommendMedia", mapOf(
                    "catalogID" to "",
                    "userID" to mUid,
                    "userIDSign" to mUiddesign
                ))
                    .map {
                        // Media results are wrapped in an ArticleList with columnID -1,
                        // mediaListBean set and list left unset, so they travel through the same
                        // LiveData as article pages.
                        val bean = gson.fromJson(it.string(), MediaListBean::class.java)
                        val list = ArticleList()
                        list.column = ColumnBean().apply {
                            columnID = -1
                            columnName = "推荐自然号"
                        }
                        list.mediaListBean = bean.list
                        list
                    }
            // concatArray subscribes to each source only after the previous one completes, so
            // values arrive in exactly this order, which differs from the order the sources were
            // declared. An error in any source ends the chain, so later sources are never
            // requested.
            Observable.concatArray(
                it,
                topNews,
                topNewsColumn,
                headline,
                contact,
                recommendMedia,
                topSpecialColumn
            ).subscribe(object : BaseObserver<ArticleList>(this@ArticleListModel) {
                override fun onNextBase(t: ArticleList) {
                    Loger.e("123", "onNextBase===============${t.column.columnID}")
                    // Each emission overwrites the previous value; an observer receives every one
                    // only while it is active.
                    data.value = t
                }

                override fun onErrorBase(e: Throwable?) {
                    val list = ArticleList()
                    list.msg = e?.message
                    data.value = list
                }
            })
        } else {
            // Column 6 gets another fixed column fetched and posted ahead of its own page, on
            // refresh and load-more alike.
            if (cid == 6) {
                val topNews =
                    HttpService.getNewThread("getArticles",
                        mapOf(
                            "cid" to 557568,
                            "rowNumber" to 0,
                            "lastFileID" to 0,
                            "pageSize" to 20,
                            "orderby" to ""
                        )).map {
                        gson.fromJson(it.string(), ArticleList::class.java)
                    }
                Observable.concatArray(topNews, it)
                    .subscribe(object : BaseObserver<ArticleList>(this@ArticleListModel) {
                        override fun onNextBase(t: ArticleList) {
                            Loger.e("123", "onNextBase===============${t.column.columnID}")
                            data.value = t
                        }

                        override fun onErrorBase(e: Throwable?) {
                            val list = ArticleList()
                            list.msg = e?.message
                            data.value = list
                        }
                    })
            } else {
                // Every other case posts only the single main-column page.
                it.subscribe(object : BaseObserver<ArticleList>(this@ArticleListModel) {
                    override fun onNextBase(t: ArticleList) {
                        data.value = t
                    }

                    override fun onErrorBase(e: Throwable?) {
                        val list = ArticleList()
                        list.msg = e?.message
                        data.value = list
                    }
                })
            }
        }
        return data
    }

    /**
     * With no user logged in, it clears the list and sets an empty ArticleList synchronously, so
     * the value is already there when data is returned.
     */
    fun getSubColumnArticles(refresh: Boolean): MutableLiveData<ArticleList> {
        val data = MutableLiveData<ArticleList>()
        if (getUserInfo() == null) {
            subColumnArticleList.clear()
            data.value = (ArticleList())
        } else {
            HttpService.getNewThread("https://api.naturenews.example/columnSubscribe/myArticles",
                hashMapOf(
                    "uid" to mUid,
                    "rowNumber" to if (refresh) 0 else subColumnArticleList.size,
                    "lastFileID" to if (refresh) 0 else subColumnArticleList.lastOrNull()?.fileID ?: 0,
                    "pageSize" to 20
                ))
                .map {
                    val list = gson.fromJson(it.string(), ArticleList::class.java)
                    // Only a non-empty page replaces or extends subColumnArticleList, so an empty
                    // result leaves the offset where it was.
                    if (list.list != null && list.list.size != 0) {
                        if (refresh) {
                            subColumnArticleList = list.list
                        } else {
                            subColumnArticleList.addAll(list.list)
                        }
                    }
                    list
                }
                .subscribe(object : BaseObserver<ArticleList>(this@ArticleListModel) {
                    override fun onNextBase(t: ArticleList) {
                        data.value = t
                    }

                    override fun onErrorBase(e: Throwable?) {
                        val list = ArticleList()
                        list.msg = e?.message
                        data.value = list
                    }
                })
        }
        return data
    }


    /**
     * Pages the user's favorites by rowNumber alone; with 20 favorites loaded, a load-more sends
     * rowNumber 20.
     */
    fun getCollectArticles(refresh: Boolean): MutableLiveData<ArticleList> {
        val data = MutableLiveData<ArticleList>()
        if (getUserInfo() == null) {
            collectArticleList.clear()
            data.value = ArticleList()
        } else {
            HttpService.getNewThread("getMyFavoriteArticle", hashMapOf(
                "uid" to mUid,
                "rowNumber" to if (refresh) 0 else collectArticleList.size,
                "pageSize" to 20
            ))
                .map {
                    val list = gson.fromJson(it.string(), ArticleList::class.java)
                    if (list.list != null && list.list.size != 0) {
                        if (refresh) {
                            collectArticleList = list.list
                        } else {
                            collectArticleList.addAll(list.list)
                        }
                    }
                    list
                }
                .subscribe(object : BaseObserver<ArticleList>(this@ArticleListModel) {
                    override fun onNextBase(t: ArticleList) {
                        data.value = t
                    }
                })
        }
        return data
    }


    /**
     * Pages liked articles, identifying the user with userID and userIDSign rather than uid; with
     * no user it posts an empty ArticleList but keeps likeArticleList until a later refresh
     * replaces it.
     */
    fun getLikeArticles(refresh: Boolean): MutableLiveData<ArticleList> {
        val data = MutableLiveData<ArticleList>()
        if (getUserInfo() == null) {
            data.value = ArticleList()
        } else {
            HttpService.getNewThread("getMyPraiseArticle", hashMapOf(
                "userID" to mUid,
                "userIDSign" to mUiddesign,
                "rowNumber" to if (refresh) 0 else likeArticleList.size,
                "pageSize" to 20
            ))
                .map {
                    val list = gson.fromJson(it.string(), ArticleList::class.java)
                    // A refresh with results replaces likeArticleList, while an empty page keeps
                    // the old list, so the next load-more sends the same rowNumber again.
                    if (list.list != null && list.list.size != 0) {
                        if (refresh) {
                            likeArticleList = list.list
                        } else {
                            likeArticleList.addAll(list.list)
                        }
                    }
                    list
                }
                .subscribe(object : BaseObserver<ArticleList>(this@ArticleListModel) {
                    override fun onNextBase(t: ArticleList) {
                        data.value = t
                    }
                })
        }
        return data
    }

}
