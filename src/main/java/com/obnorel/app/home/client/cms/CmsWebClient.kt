/*
 * WebView client that leaves page-finish and resource interception to BaseWebClient and logs and
 * takes over every URL navigation.
 */
package com.obnorel.app.home.client.cms

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity

import com.obnorel.app.home.client.base.BaseWebClient
import com.obnorel.dependencies.Utils.Loger

import java.util.Locale

open class CmsWebClient(private var activity: AppCompatActivity): BaseWebClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request still gives the text "null" here, and Locale.ROOT keeps the lowercasing
        // independent of device language.
        val handState = request?.url.toString().lowercase(Locale.ROOT)
        Loger.e("123", "$javaClass:shouldOverrideUrlLoading-----$handState")
        // Returning true tells WebView the navigation is handled, so no link loads in the view.
        return true
    }
}
