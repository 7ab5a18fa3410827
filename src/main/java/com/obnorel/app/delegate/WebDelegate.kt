/*
 * Gathers share data from the page in a WebView, then opens a share dialog or shares straight to
 * one platform. getShareInfo picks a JS call by whether the current URL contains the configured
 * e-paper URL. Its callback sends the result to parseAndHandleShareData, or, for an empty
 * non-e-paper result, to handleEmptyShareInfo, which tries window.RRXAPI.getShareInfo. Every path
 * ends in setShareData, which builds a ShareInfoBean and hands it to ShareHelper. Results arrive
 * later in evaluateJavascript callbacks, so sharing happens after getShareInfo has returned.
 */
package com.obnorel.app.delegate

import android.app.Activity
import android.webkit.WebView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnorel.app.R
import com.obnorel.app.app.AppCache
import com.obnorel.app.app.Myapp
import com.obnorel.app.splash.bean.AppConfig
import com.obnorel.app.umeng.ShareHelper
import com.obnorel.app.umeng.bean.JsShareInfoBean
import com.obnorel.app.umeng.bean.ShareInfoBean
import com.obnorel.dependencies.Utils.Loger
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 帮助处理WebView的JS调用、H5调用的分享
 */
object WebDelegate {

    private val gson: Gson by lazy { Gson() }

    /**
     * 处理H5 JS调用的分享，支持多种分享平台跳转
     */
    fun getShareInfo(activity: Activity, webView: WebView, defaultTitle: String = "",
                     articleID: Int = 0, shareMedia: SHARE_MEDIA? = null,tag:Int=0) {
        // 获取电子报主页URL用于判断
        val epaperUrl = AppCache.config?.config?.home?.epaperUrl?.replaceFirst("?", "")
        val currentUrl = webView.url
        // False when either URL is missing, so such pages take the non-e-paper branch.
        val isPaper = epaperUrl != null && currentUrl != null && currentUrl.contains(epaperUrl)

        // 根据URL类型选择对应的JS调用方式
        val jsCommand = when {
            isPaper -> "getShareInfo"  // 电子报H5
            else -> "javascript:getShareInfo()"  // 其他H5
        }

        // 执行JS获取分享信息
        webView.evaluateJavascript(jsCommand) { result ->
            Loger.e("WebDelegate", "getShareInfo result: $result")

            // 根据不同类型处理返回结果
            if (isPaper) {
                // 电子报直接按JSON解析
                parseAndHandleShareData(result, activity, webView, articleID, defaultTitle, shareMedia,tag, isPaper)
            } else {
                // 返回为空时降级到默认分享配置
                if (result.isNullOrEmpty() || result == "null") {
                    // Only the non-e-paper branch falls back here; an e-paper "null" goes to
                    // parsing, which yields no bean and uses the default data.
                    handleEmptyShareInfo(activity, webView, defaultTitle, articleID, shareMedia)
                } else {
                    parseAndHandleShareData(result, activity, webView, articleID, defaultTitle, shareMedia, tag)
                }
            }
        }
    }

    /**
     * 处理空分享信息的情况 降级到默认分享配置
     */
    private fun handleEmptyShareInfo(
        activity: Activity,
        webView: WebView,
        defaultTitle: String,
        articleID: Int,
        shareMedia: SHARE_MEDIA?
    ) {
        // 尝试使用RRXAPI获取分享信息
        webView.evaluateJavascript("javascript:window.RRXAPI.getShareInfo()") { result2 ->
            // 如果新接口返回有效数据，解析并显示分享对话框
            if (!result2.isNullOrEmpty() && result2 != "null") {
                try {
                    // A JSON object parses straight into the map; any other shape, such as a
                    // quoted string, throws and reaches the catch.
                    val map = gson.fromJson<Map<String, Any>>(
                        result2, object : TypeToken<Map<String, Any>>() {}.type
                    )
                    // A missing key becomes the text null through toString, and articleID 0 makes
                    // the link the url the page reported.
                    setShareData(
                        activity,
                        map["title"].toString(),
                        map["image"].toString(),
                        map["desc"].toString(),
                        0,
                        shareMedia,
                        0,
                        map["url"].toString()
                    )
                } catch (e: Exception) {
                    // 解析失败时显示默认分享对话框
                    Loger.e("WebDelegate", "parse map error: ${e.message}")
                    // shareMedia is passed as null, so ShareHelper.show opens the dialog.
                    setShareData(activity, defaultTitle, "", "", articleID,null, 0,webView.url)
                }
            } else {
                // 如果新旧接口都无法获取数据，显示默认分享对话框
                setShareData(activity, defaultTitle, "", "", articleID,null, 0,webView.url)
            }
        }
    }

    /**
     * 解析分享数据并处理显示逻辑
     */
    private fun parseAndHandleShareData(
        result: String,
        activity: Activity,
        webView: WebView,
        articleID: Int,
        defaultTitle: String,
        shareMedia: SHARE_MEDIA?,
        tag:Int,
        isPaper:Boolean=false
    ) {
        // 清理和规范化分享数据
        val cleanJson = result.trim().trim('"').replace("\\", "")

        // 解析JSON数据
        val data = runCatching {
            // The stripping above turns a quoted JS string such as "{\"title\":\"x\"}" into
            // {"title":"x"}; runCatching turns malformed JSON into null.
            gson.fromJson(cleanJson, JsShareInfoBean::class.java)
        }.getOrNull()

        // 显示分享对话框
        if (data == null) {
            // On a parse failure or a "null" result, the link is the current page URL unless
            // articleID is non-zero.
            setShareData(activity,defaultTitle,"","",articleID,shareMedia,tag,webView.url)
        } else {
            // E-paper pages use imageUrl, describe and their own url; other pages use imgUrl,
            // description and the current page URL.
            setShareData(
                activity, data.title,
                if (isPaper) data.imageUrl else data.imgUrl,
                if (isPaper) data.describe else data.description,
                articleID,shareMedia, tag,
                if (isPaper) data.url else webView.url
            )
        }
    }
    /**
     * 显示分享对话框
     * @param activity 当前Activity上下文
     * @param title 分享标题
     * @param imageUrl 分享图片URL
     * @param des 分享描述
     * @param articleID 文章ID 用于构造分享链接 默认为0表示使用原始链接
     */
    private fun setShareData(
        activity: Activity,
        title: String = "",
        imageUrl: String = "",
        des: String = "",
        articleID: Int = 0,
        shareMedia: SHARE_MEDIA? = null,
        tag:Int=0,
        linkUrl: String? = null
    ) {
        // 构造基础分享链接 如果articleID不为0 则使用新路由 否则使用原始链接
        val baseUrl = "${AppCache.config?.webUrl ?: ""}"
        // Tag 0 selects the news route; any other value selects the media-article route.
        val newRoute = if(tag==0) "news.html?id=" else "media-article.html?id="
        // Example: webUrl "x/" with articleID 42 and tag 0 gives x/news.html?id=42; webUrl "x"
        // gets the slash inserted, giving the same. With no config the link starts with "/".
        val url = if (articleID == 0) linkUrl else {
            if (baseUrl.endsWith("/")) {
                baseUrl + newRoute + articleID
            } else {
                "${baseUrl}/$newRoute${articleID}"
            }
        }
        // 获取应用名称作为默认值
        val appName = Myapp.app.getString(R.string.app_name)
        // 创建分享数据对象
        val shareObj = ShareInfoBean().apply {
            // An empty title or description falls back to the app name.
            articleTitle = title.ifEmpty { appName }
            articleDesc = des.ifEmpty { appName }
            this.imageUrl = imageUrl
            this.url = url
            this.articleID = articleID.toString()
            this.tag = tag
            // Built even when articleID is 0, giving id=0; a missing webUrl puts the text null at
            // the start.
            this.postUrl = if (AppCache.config?.webUrl?.endsWith("/") == true){
                  "${AppCache.config?.webUrl}app/html/poster.html?id=$articleID"
              } else{
                  "${AppCache.config?.webUrl}/app/html/poster.html?id=$articleID"
              }
            // Only tag 1 gets the type marker, while the route above treats any non-zero tag as
            // media-article.
            if(tag==1) this.postUrl += "&type=1"
        }
        // 弹出分享对话框
        if (shareMedia == null ) ShareHelper.show(activity, shareObj)
        else ShareHelper.shareTo(activity, shareMedia, shareObj)
    }
}
