/*
 * getIntentData turns the intent into a page URL and a publicID according to DETAIL_TYPE. initView
 * hides the bottom bar for external links and loads that URL into an AgentWeb view with the custom
 * clients. The WebClickDo callbacks send new pages to another screen, reload the same view, and
 * show titles for external links. share uses ShareHelper when an article is known and otherwise
 * asks the page for share info. The AgentWeb lifecycle follows the activity's.
 */
package com.obnorel.app.news

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import com.just.agentweb.AgentWeb
import com.obnorel.app.R
import com.obnorel.app.app.AppCache
import com.obnorel.app.const_.IntentKey
import com.obnorel.app.databinding.ActivityNewsDetailsBinding
import com.obnorel.app.delegate.WebDelegate
import com.obnorel.app.home.client.CustomWebChromeClient
import com.obnorel.app.home.client.CustomWebClient
import com.obnorel.app.home.model.CommentLikeFavoritiesModel
import com.obnorel.app.news.base.CommentLikeFavoritiesBaseActivity
import com.obnorel.app.route.AcRoute
import com.obnorel.app.umeng.ShareHelper
import com.obnorel.app.web.inter.WebClickDo

/**
 * 详情页：文章(DETAIL_TYPE 0, AID)、自媒体文章(2, MEDIA_ID)、外链(3, URL)，底部评论、收藏、分享
 */
class NewsDetailsActivity : CommentLikeFavoritiesBaseActivity<ActivityNewsDetailsBinding, CommentLikeFavoritiesModel>(), WebClickDo {
    private var type = 0
    private var mUrl = ""
    private var fromPage: String? = null

    /**
     * 从列表的评论按钮进入时，页面加载后滚动到评论
     */
    private var toComment = false
    private var mAgentWeb: AgentWeb? = null

    override fun getLayoutId(): Int = R.layout.activity_news_details

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        intent ?: return
        // A type other than 0, 2 or 3 matches no branch below and leaves mUrl at its initial
        // value.
        type = intent.getIntExtra(IntentKey.DETAIL_TYPE, 0)
        toComment = intent.getBooleanExtra(IntentKey.TAG_BOOLEAN, false)
        fromPage = intent.getStringExtra(IntentKey.FROM)
        val webUrl = AppCache.getConfig()?.webUrl
        when (type) {
            0 -> {
                publicID = intent.getIntExtra(IntentKey.AID, 0)
                // For AID 5 this gives webUrl followed by /app/html/new-article.html?id=5.
                mUrl = "$webUrl/app/html/new-article.html?id=$publicID"
            }
            2 -> {
                publicID = intent.getIntExtra(IntentKey.MEDIA_ID, 0)
                mUrl = "$webUrl/app/html/media-article.html?id=$publicID"
            }
            // An external link sets no publicID here.
            3 -> mUrl = intent.getStringExtra(IntentKey.URL) ?: ""
        }
    }

    override fun getType(): Int = type

    override fun initView() {
        super.initView()
        // 外链没有评论、收藏
        if (type == 3) mBindView.bottomView.visibility = View.GONE
        val webClient = CustomWebClient(this, this, mViewModel, fromPage)
        // The flag is given to the web client before AgentWeb is built, so it is in place when go
        // starts the first load.
        webClient.scrollToComment(toComment)
        // -1 is MATCH_PARENT for both width and height, so the web view fills content.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(mBindView.content, FrameLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .setWebViewClient(webClient)
            .setWebChromeClient(CustomWebChromeClient(this))
            .createAgentWeb()
            .ready()
            .go(mUrl)
    }

    override fun share() {
        super.share()
        val news = article
        // A native share happens only for articles (type 0) whose article has been set. Media
        // pages, external links, and articles whose article is still null read their share info
        // from the loaded page.
        if (type == 0 && news != null) {
            ShareHelper.show(this, news)
        } else {
            mAgentWeb?.let {
                // The tag is 1 for media articles and 0 for articles and external links.
                WebDelegate.getShareInfo(this, it.webCreator.webView, defaultShareTitle, publicID, tag = if (type == 2) 1 else 0)
            }
        }
    }

    override fun getBaseWebView(): AgentWeb? = mAgentWeb

    override fun getCurrentUrl(): String = mUrl

    /**
     * The method always returns true, after routing the link to a new screen.
     */
    override fun openNewPage(url: String): Boolean {
        AcRoute.routeLinkActivity(this, url)
        return true
    }

    /**
     * The URL loads in the same web view; nothing happens if AgentWeb has not been created.
     */
    override fun openOneSelf(url: String) {
        mAgentWeb?.webCreator?.webView?.loadUrl(url)
    }

    /**
     * Only external links show the page title. Article and media pages ignore it, and so do empty
     * titles.
     */
    override fun receivedTitle(title: String?) {
        if (type == 3 && !title.isNullOrEmpty()) {
            textTitle?.visibility = View.VISIBLE
            textTitle?.text = title
        }
    }

    override fun onResume() {
        super.onResume()
        mAgentWeb?.webLifeCycle?.onResume()
    }

    /**
     * The web view pauses before super.onPause and is destroyed before super.onDestroy. In
     * onResume the order is the reverse: super runs first.
     */
    override fun onPause() {
        mAgentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        mAgentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }
}
