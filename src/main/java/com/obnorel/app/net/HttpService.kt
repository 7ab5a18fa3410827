/*
 * Every call ends in execute, which runs one OkHttp call synchronously on the thread that
 * subscribes. The public methods differ only in how they build the Request and which schedulers
 * they add. For get, params become query parameters; for post they become form fields; for
 * postJson they become one JSON body. Each Observable uses fromCallable, so nothing is sent before
 * subscription, and each new subscription sends the request again.
 */
package com.obnorel.app.net

import com.google.gson.Gson
import com.obnorel.app.app.Myapp
import com.obnorel.app.home.bean.ArticleList
import com.obnorel.app.net.intercepter.CacheInterceptor
import com.obnorel.dependencies.Utils.LocalServer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Cache
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.File
import java.io.IOException

/**
 * The app's HTTP client. A bare method name ("getConfig") is a method of the app's API at API_URL;
 * a full URL is used as given. get, post, postJson and getNewThread deliver on the main thread;
 * apiService leaves the threads to its caller. A body arrives read in full, so it can be parsed on
 * any thread, and an HTTP error status arrives as an IOException.
 */
object HttpService {
    const val API_URL = "https://api.app-portal.example/api/"

    val gson = Gson()

    /**
     * One client serves every call and shares a disk cache of 10L * 1024 * 1024 = 10,485,760 bytes
     * in the http folder. LocalServer's interceptor is added first, so it runs first.
     * CacheInterceptor runs once before the cache, and again only for calls that reach the
     * network.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor(LocalServer.interceptor())
        .cache(Cache(File(Myapp.app.cacheDir, "http"), 10L * 1024 * 1024))
        .addInterceptor(CacheInterceptor())
        .addNetworkInterceptor(CacheInterceptor())
        .build()

    val apiService = ApiService()

    class ApiService {
        // No scheduler is set here: execute blocks the subscribing thread, so callers subscribe
        // off the main thread.
        fun get(url: String, params: Map<String, Any>): Observable<ResponseBody> =
            Observable.fromCallable { execute(getRequest(url, params)) }

        fun post(url: String, params: Map<String, Any>): Observable<ResponseBody> =
            Observable.fromCallable {
                val form = FormBody.Builder()
                // Values are non-null by type and go through toString, so an Int 20 is sent as the
                // field text 20.
                params.forEach { (key, value) -> form.add(key, value.toString()) }
                execute(Request.Builder().url(resolve(url)).post(form.build()).build())
            }
    }

    /**
     * Being an operator, it can be called as HttpService[name, params]. The work runs on the io
     * pool and results arrive on the main thread.
     */
    operator fun get(url: String, params: Map<String, Any>): Observable<ResponseBody> =
        apiService.get(url, params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun post(url: String, params: Map<String, Any>): Observable<ResponseBody> =
        apiService.post(url, params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun postJson(url: String, params: Map<String, Any>): Observable<ResponseBody> =
        Observable.fromCallable {
            // Gson encodes the whole map as one object, so a value of 5 stays the number 5 rather
            // than text.
            val body = gson.toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
            execute(Request.Builder().url(resolve(url)).post(body).build())
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun getNewThread(url: String, params: Map<String, Any>): Observable<ResponseBody> =
        apiService.get(url, params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())

    /**
     * One page (20 articles) of a column's articles published in the given year.
     */
    fun getArticleByYear(year: String, cid: Int, pageNumber: Int): Observable<ArticleList> =
        get("getArticleByYear", mapOf("year" to year, "cid" to cid, "pageNumber" to pageNumber, "pageSize" to 20))
            .map { gson.fromJson(it.string(), ArticleList::class.java) }

    /**
     * Blocks the calling thread; call it off the main thread.
     */
    fun getByCoroutine(url: String, params: HashMap<String, Any>): ResponseBody = execute(getRequest(url, params))

    /**
     * Anything starting with http, https included, is used as given. A bare name such as
     * getArticle becomes API_URL followed by getArticle.
     */
    private fun resolve(url: String) = if (url.startsWith("http")) url else API_URL + url

    private fun getRequest(url: String, params: Map<String, Any>): Request {
        val httpUrl = resolve(url).toHttpUrl().newBuilder()
        // Each key and value is escaped by addQueryParameter and appended after any query already
        // in the url.
        params.forEach { (key, value) -> httpUrl.addQueryParameter(key, value.toString()) }
        return Request.Builder().url(httpUrl.build()).build()
    }

    /**
     * use closes the response even when the status check throws. The body is read into bytes
     * first, so the returned ResponseBody no longer needs the connection. A 404 becomes an
     * IOException reading HTTP 404 and reaches onError.
     */
    private fun execute(request: Request): ResponseBody =
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} ${response.message}")
            val body = response.body!!
            body.bytes().toResponseBody(body.contentType())
        }
}
