/*
 * A web page activity built on PublicBaseWebAc. It supplies CMS-specific web and chrome clients
 * and, while setting up its views, reads the network-error frame from the binding.
 */
package com.obnorel.app.cms.view

import android.webkit.WebView
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.obnorel.app.base.view.PublicBaseWebAc
import com.obnorel.app.home.client.cms.CmsWebChromeClient
import com.obnorel.app.home.client.cms.CmsWebClient

class CmsWebViewAc : PublicBaseWebAc() {

    override fun getWebClient(): WebViewClient {
        // This activity is passed to CmsWebClient as an AppCompatActivity. The override calls
        // super first, so the parent's page-finished handling still runs.
        return object : CmsWebClient(this as AppCompatActivity){
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

            }
        }
    }

    override fun getWebChromeClient(): WebChromeClient {
        return CmsWebChromeClient()
    }

    override fun initView() {
        // The base setup runs before the binding is read.
        super.initView()
        // mBindView must be a LayoutCmsPublicWebviewBinding here, or the (implicit) cast throws.
        val frameNetworkError: FrameLayout = mBindView.frameNetworkError

    }
}
