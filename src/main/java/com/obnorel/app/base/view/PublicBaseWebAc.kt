/*
 * Activity that loads the URL from its intent into an AgentWeb view filling the binding's content
 * container, with hooks that let subclasses supply their own web and chrome clients.
 */
package com.obnorel.app.base.view

import android.content.Intent
import android.view.ViewGroup
import android.widget.FrameLayout
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.obnorel.app.R
import com.obnorel.app.const_.IntentKey
import com.obnorel.app.databinding.LayoutCmsPublicWebviewBinding

open class PublicBaseWebAc : BaseParentActivity<LayoutCmsPublicWebviewBinding>() {

    private var mUrl:String?=null
    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // onCreate calls getIntentData before initView, so mUrl is set before loading starts, and
        // a missing extra leaves it null.
        mUrl=intent?.getStringExtra(IntentKey.URL)
    }
    override fun initView() {
        super.initView()
        var builder =AgentWeb.with(this)
                .setAgentWebParent(mBindView.content as ViewGroup,FrameLayout.LayoutParams(-1,-1))
                .useDefaultIndicator()

        // A null from either hook leaves that client unset on the builder.
        if (getWebClient()!=null)
            builder.setWebViewClient(getWebClient()!!)

        if (getWebChromeClient()!=null)
            builder.setWebChromeClient(getWebChromeClient())

        builder.createAgentWeb().ready().go(mUrl)
    }
    override fun getLayoutId(): Int {
        return R.layout.layout_cms_public_webview;
    }

    open fun getWebClient():WebViewClient?{
        return null
    }
    open fun getWebChromeClient():WebChromeClient?{
        return null
    }

}
