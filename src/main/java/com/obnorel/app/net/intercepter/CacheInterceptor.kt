/*
 * Rewrites the cache headers of each OkHttp response based on whether NetWorkUtils reports a
 * connection for the app context. When online, the request goes out unchanged and the response is
 * marked cacheable for ten seconds. When offline, the request is rebuilt to force the cache, and
 * the response is marked acceptable up to a week stale.
 */
package com.obnorel.app.net.intercepter

import com.obnorel.app.app.Myapp
import com.obnorel.dependencies.Utils.NetWorkUtils
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class CacheInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response: Response
        if (NetWorkUtils.isNetworkConnected(Myapp.app)) {
            val originalResponse = chain.proceed(request)
            // Value is in seconds, so a stored copy counts as fresh for 10 seconds.
            val maxAge = 10
            val cacheControl = request.cacheControl.toString()
            response = originalResponse.newBuilder()
                .removeHeader("Pragma")
                .removeHeader("Cache-Control")
                .header(
                    "Cache-Control",
                    "public, max-age=$maxAge"
                )
                .build()
        } else {
            //无网络时，强制使用缓存
            val maxStale = 60 * 60 * 24 * 7 // tolerate 1-week stale
            // Shadows the outer request so the chain proceeds with the FORCE_CACHE copy, which
            // OkHttp answers from its cache only.
            val request = request
                .newBuilder()
                .cacheControl(CacheControl.FORCE_CACHE)
                .build()
            response = chain.proceed(request)
            return response.newBuilder()
                .removeHeader("Pragma")
                .removeHeader("Cache-Control")
                .header(
                    "Cache-Control",
                    "public, only-if-cached, max-stale=$maxStale"
                )
                .build()
        }
        return response
    }
}
