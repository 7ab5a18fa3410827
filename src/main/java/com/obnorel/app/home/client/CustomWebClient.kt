package com.obnorel.app.home.client

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import cc.shinichi.library.ImagePreview
import cc.shinichi.library.bean.ImageInfo
import com.just.agentweb.WebViewClient
import com.obnorel.app.app.AppCache
import com.obnorel.app.app.event.AppEvent
import com.obnorel.app.delegate.WebDelegate
import com.obnorel.app.home.bean.Article
import com.obnorel.app.home.model.CommentLikeFavoritiesModel
import com.obnorel.app.home.view.HomeActivity
import com.obnorel.app.news.NewsDetailsActivity
import com.obnorel.app.route.AcRoute
import com.obnorel.app.utils.WebFontUtils
import com.obnorel.app.web.inter.WebClickDo
import com.obnorel.app.wedia.model.MediaModel
import com.obnorel.dependencies.Utils.Loger
import com.obnorel.dependencies.Utils.ToastUtils
import com.umeng.socialize.bean.SHARE_MEDIA
import java.net.URL
import java.util.Locale
import org.greenrobot.eventbus.EventBus

/**
 * webClickDo and model may be null: without webClickDo the comment scroll is skipped and unmatched
 * links load in place, and without model openarticle links are consumed with nothing opened.
 */
class CustomWebClient(
    private var webClickDo: WebClickDo?, private var activity: AppCompatActivity,
    private var model: CommentLikeFavoritiesModel?, private var fromPage: String? = null,
) : WebViewClient() {

    private var mediaModel: MediaModel? = null

    /**
     * Set by scrollToComment and read once by the next onPageFinished, which clears it, so one
     * request triggers one viewComment call.
     */
    private var isScroll = false

    /**
     * Indexed by AppCache.getContentFontSize(), so that value must be 0 to 3; for example 2 sends
     * zoomFont('lg') to the page.
     */
    private val allFontSize =
        arrayOf("sm", "md", "lg", "hg");


    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        Loger.e("123", "onPageFinished==============" + url)
        if (isScroll) {
            isScroll = false
            // The 1000 ms delay gives the page time before viewComment() runs; the call goes
            // through the web view held by webClickDo, not the view passed in.
            view.postDelayed(Runnable {
                webClickDo?.getBaseWebView()?.jsAccessEntrace?.callJs("viewComment()")
            }, 1000)
        }
        Loger.e("123", "javascript:zoomFont('${allFontSize[AppCache.getContentFontSize()]}')")
        view.loadUrl("javascript:zoomFont('${allFontSize[AppCache.getContentFontSize()]}')")
        WebFontUtils.loadFontJs(view)
    }

    /**
     * request!! throws if the WebView passes null; the parent's response is handed to
     * WebFontUtils.setFont, whose result is returned.
     */
    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?,
    ): WebResourceResponse? = WebFontUtils.setFont(request!!, super.shouldInterceptRequest(view, request))

    /**
     * 滚动到评论的位置
     */
    fun scrollToComment(scroll: Boolean) {
        // Takes effect only when the next page finishes, so it must be called before that load
        // completes.
        this.isScroll = scroll
    }

    override fun shouldOverrideUrlLoading(view: WebView?, req: WebResourceRequest?): Boolean {
        // Matching and every substring below work on this lowercased copy. Only the document and
        // fallback branches, and the image address, use the unlowered request URL.
        var url: String = req?.url.toString().lowercase(Locale.ROOT)
        Loger.e("123", "shouldOverrideUrlLoading-----------------$url")
        // When fromPage contains splashPage or adv, every URL loads in place and all app-link
        // handling is skipped.
        fromPage?.let {
            if (it.contains("splashPage")) {
                return false
            }
            if (it.contains("adv")) {
                return false
            }
        }
        // This matches both http and https web links (not app links that carry one, as
        // imageview://). Those outside "newsportal" hosts load in place, before any scheme check below.
        if (url.startsWith("http") && Uri.parse(url).host?.contains("newsportal") != true) {
            return false
        }
        // Inside NewsDetailsActivity, links to the cms host load in place instead of reaching the
        // fallback below.
        if (activity is NewsDetailsActivity && url.contains("cms.newsportal.example")) {
            return false
        }
        try {
            if (url.contains("#/?phonenumber=")) {
                Loger.e("123", "拦截到了服务页面的url-----------------$url")
                return false
            }
            if (url.contains("openarticle://")) {
                val articltID = url.substring(14)
                getArticleDetails(articltID.toInt())
                return true
            } else if (url.contains("openlive://")) {
                val liveID = url.substring(11)
                AcRoute.routeLiveDetails(activity, liveID.toInt())
                return true
            } else if (url.contains("viewmedia://")) {
                val mediaID = url.substring(12)
                AcRoute.routeMediaNumDetailsActivity(activity, mediaID.toInt())
                return true
            } else if (url.contains("openmedia://")) {
                val mediaID = url.substring(12)
                AcRoute.routeMediaNewsDetailsActivity(activity, mediaID.toInt())
                return true
            } else if (url.contains("mediasubscribe://")) {
                val mediaID = url.substring(17)
                // No screen opens; the subscription is posted on the default EventBus with
                // isSubscribed = 1, for subscribers to act on.
                val event = AppEvent.MediaSub()
                event.bean.mediaID = mediaID.toInt()
                event.bean.isSubscribed = 1
                EventBus.getDefault().post(event)
                return true
            } else if (url.contains("viewcolumn://")) {
                val columnID = url.substring(13)
                AcRoute.routeAllColumn(activity, columnID.toInt())
                return true
            } else if (url.contains("opencolumn://")) {
                // 栏目链接只拦截，不做跳转
                return true
            } else if (url.contains("imageview://")) {
                // The image address is cut from the original URL, so its case is kept, and it is
                // then percent-decoded before preview.
                val imgUrl = req?.url.toString().substring(12)
                val decode = Uri.decode(imgUrl)
                browseImage(decode)
                return true
            } else if (url.contains("userlogin://")) {
                AcRoute.routeLoginActivity(activity)
                return true
            } else if (url.contains("closewindow://")) {
                // HomeActivity is never finished, but the link is still consumed.
                if (activity !is HomeActivity) {
                    activity.finish()
                }
                return true
            } else if (url.contains("share://wechatmoments")) {
                WebDelegate.getShareInfo(
                    activity,
                    view!!,
                    "",
                    0,
                    SHARE_MEDIA.WEIXIN_CIRCLE,
                    0
                )
                return true
            } else if (url.contains("share://wechat")) {
                WebDelegate.getShareInfo(
                    activity,
                    view!!,
                    "",
                    0,
                    SHARE_MEDIA.WEIXIN,
                    0
                )
                return true
            } else if (url.contains("share://sinaweibo")) {
                WebDelegate.getShareInfo(
                    activity,
                    view!!,
                    "",
                    0,
                    SHARE_MEDIA.SINA,
                    0
                )
                return true
            } else if (url.contains("share://more")) {
                WebDelegate.getShareInfo(
                        activity,
                        view!!
                )
                return true
            } else if (url.endsWith(".doc") || url.endsWith(".docx") || url.endsWith(".xls") ||
                    url.endsWith(".xlsx") || url.endsWith(".pdf")) {
                AcRoute.openSingleBrowser(activity, req?.url.toString())
                return true
            } else {
                // When an e-paper URL is configured, any request containing its host loads in
                // place; URL() throws on a malformed value, which ends in the catch below.
                if (!AppCache.getConfig()?.config?.home?.epaperUrl.isNullOrEmpty()) {
                    val host = URL(AppCache.getConfig()?.config?.home?.epaperUrl).host
                    if (req?.url.toString().contains(host)) {
                        return false
                    }
                }
                // Otherwise webClickDo decides, and its return value is used; without it the page
                // loads in place.
                return if (webClickDo != null) {
                    webClickDo!!.openNewPage(req?.url.toString())
                } else
                    false
            }
        } catch (e: Exception) {
            // Every exception raised in the branches above ends here: the user sees a toast, and
            // the WebView does not load the link.
            ToastUtils.showShort("链接错误，无法解析！")
            return true
        }
    }


    /**
     * 获取文章详情
     */
    private fun getArticleDetails(articleID: Int) {
        // The observer is bound to the activity lifecycle and runs for each value emitted. Each
        // time it builds an Article from six copied fields and opens its detail screen.
        model?.getArticleDetails(articleID)?.observe(activity) {
            val article = Article()
            article.articleType = it.articleType
            article.articleUrl = it.articleUrl
            article.linkID = it.linkID
            article.fileID = it.fileID
            article.title = it.title
            article.columnName = it.columnName
            AcRoute.routeDetail(activity, article)
        }
    }

    /**
     * 浏览图片
     */
    private fun browseImage(url: String) {
        // A one-item list at index 0 previews the single image, using its address as both original
        // and thumbnail, with the download button shown.
        val imageInfoList: MutableList<ImageInfo> = mutableListOf()
        val imageInfo = ImageInfo()
        imageInfo.setOriginUrl(url)
        imageInfo.setThumbnailUrl(url)
        imageInfoList.add(imageInfo)
        ImagePreview.getInstance().setContext(activity).setImageInfoList(imageInfoList)
            .setIndex(0)
            .setShowDownButton(true).setShowIndicator(true)
            .start()
    }

    fun setWebView() {}
}
