/*
 * Shows one bottom-channel web page. getBundle reads the channel bean and the title-bar flag, and
 * must run before initView, which signs the channel key through disposeUrl and loads it. Every
 * load builds a fresh CustomWebView inside a new AgentWeb, and pull-to-refresh repeats that load.
 * Login and logout events, delivered on the main thread, reload the current web view with a
 * re-signed link or with the raw startUrl.
 */
package com.obnorel.app.web

import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider

import com.just.agentweb.AgentWeb
import com.obnorel.app.R
import com.obnorel.app.app.AppCache
import com.obnorel.app.app.event.AppEvent
import com.obnorel.app.app.event.BindEventBus
import com.obnorel.app.const_.IntentKey
import com.obnorel.app.databinding.FragmentWebBinding
import com.obnorel.app.home.client.CustomWebChromeClient
import com.obnorel.app.home.client.CustomWebClient
import com.obnorel.app.home.model.CommentLikeFavoritiesModel
import com.obnorel.app.splash.bean.AppConfig
import com.obnorel.app.utils.web.AndroidInterface
import com.obnorel.app.web.widget.CustomWebView
import com.obnorel.dependencies.Utils.Loger

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class WebFragment : BaseWebFragment<FragmentWebBinding>() {
    /**
     * Its name is the tag checked by the base class and the title text; its key is the start link.
     */
    var data: AppConfig.ConfigBean.BottomChannelsBean? = null
    private var showTitleBar = true

    override fun getCusTag(): String? {
        return data?.name
    }

    private lateinit var agentWeb: AgentWeb
    var customWebView: CustomWebView? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_web
    }


    companion object {
        fun get(data: Bundle?): WebFragment {
            val f = WebFragment()
            f.arguments = data
            return f
        }
    }

    override fun getBundle(arguments: Bundle?) {
        super.getBundle(arguments)
        data = arguments?.getSerializable(IntentKey.DATA) as AppConfig.ConfigBean.BottomChannelsBean
        showTitleBar = arguments!!.getBoolean(IntentKey.SHOW_TITLE_BAR, true)
        Loger.e("123", "-----------" + data?.key + "---" + data?.name + "----")
        // If data or its key is null, toString yields the text null rather than an empty link.
        startUrl = data?.key.toString()
    }

    var viewmodel: CommentLikeFavoritiesModel? = null



    override fun initView() {
        super.initView()
        if (showTitleBar) {

            if (AppCache.getStatusBarHeight() > 0) mBindView.titleBar.titleParent.setPadding(0, AppCache.getStatusBarHeight(), 0, 0)
            mBindView.titleBar.titleParent.setBackgroundColor(resources.getColor(R.color.white))
            mBindView.titleBar.textTitle.visibility = View.VISIBLE
            mBindView.titleBar.textTitle.text = data?.name
        } else {
            mBindView.titleBar.titleParent.visibility = View.GONE
        }
        mBindView.refreshLayout.setOnRefreshListener {
            // Reloads the last signed link rather than signing it again. It ends the refresh
            // animation at once, without waiting for the page.
            loadUrl(mUrl)
            mBindView.refreshLayout.finishRefresh()
        }

        viewmodel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[CommentLikeFavoritiesModel::class.java]

        mUrl = disposeUrl(startUrl)
        loadUrl(mUrl)


    }

    /**
     * mUrl holds the link as last signed and loaded; startUrl holds the raw channel key it is
     * signed from.
     */
    var mUrl: String = ""
    var startUrl: String = ""
    fun loadUrl(url: String) {
        // a pull loads the page anew in a new web view, in place of the one that showed
        mBindView.content.removeAllViews()
        customWebView = CustomWebView(mActivity)
        // the pages' long-press image saving calls android.longPress_save_image(_url)
        customWebView?.addJavascriptInterface(AndroidInterface(mActivity), "android")
        // The web view reports whether a pull may refresh, and the layout enables or disables
        // refreshing to match.
        customWebView?.setRefreshStateListener(object : CustomWebView.RefreshStateListener {
            override fun refreshState(canRefresh: Boolean) {
                mBindView.refreshLayout.setEnableRefresh(canRefresh)
            }
        })
        // Each load replaces agentWeb with a new instance, so getBaseWebView and the event
        // handlers always act on the latest page.
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(mBindView.content, LinearLayout.LayoutParams(-1, -1))
            .closeIndicator()
            .setWebView(customWebView)
            .setWebViewClient(CustomWebClient(this, mActivity, viewmodel))
            .setWebChromeClient(CustomWebChromeClient(this))
            .createAgentWeb()
            .ready()
            .go(url)
    }

    override fun getBaseWebView(): AgentWeb {
        return agentWeb
    }

    //用户登录成功后首页web刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reLoadNewsDetailsPage(bean: AppEvent.LoginSuccess) {
        // The 教育 channel gets no user data from disposeUrl, so a login leaves its page alone.
        // Other channels re-sign startUrl so the new user's mobile and cookies apply, loading into
        // the existing web view.
        if ("教育" == getCusTag()) {
            return
        }
        mUrl = disposeUrl(startUrl)
        Loger.e("123", "${javaClass.simpleName}----首页web登录通知-----$mUrl")
        agentWeb.webCreator.webView.loadUrl(mUrl)
    }

    //退出登录后首页web加载原始链接
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun logout(bean: AppEvent.LogOut) {
        val cookieManager: CookieManager = CookieManager.getInstance()
        Loger.e("123", "${javaClass.simpleName}----首页web退出登录通知,加载原始链接-----$startUrl")
        // Clears session and stored cookies, the signed ones included, before loading the raw
        // link. This runs for every channel, unlike the login handler.
        cookieManager.removeSessionCookie()
        cookieManager.removeAllCookie()
        agentWeb.webCreator.webView.loadUrl(startUrl)
        mUrl = startUrl
    }
}
