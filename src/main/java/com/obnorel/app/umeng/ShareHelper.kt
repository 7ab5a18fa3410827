/*
 * Builds share payloads for two kinds of article and shows a bottom share dialog. Its buttons open
 * a poster screen, share through Umeng to WeChat, WeChat moments or Sina, or copy the link. Each
 * article overload derives the page and poster URLs from the configured webUrl, fills a
 * ShareInfoBean and delegates to the bean overload. When the bean carries a bitmap, shareTo sends
 * it as an image share and recycles it once the SDK reports a result, error or cancel; otherwise
 * it sends a web link with a thumbnail.
 */
package com.obnorel.app.umeng

import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.obnorel.app.R
import com.obnorel.app.app.AppCache
import com.obnorel.app.app.Myapp
import com.obnorel.app.home.bean.Article
import com.obnorel.app.route.AcRoute
import com.obnorel.app.umeng.bean.ShareInfoBean
import com.obnorel.app.wedia.bean.MediaNewsListBean
import com.obnorel.dependencies.Utils.DialogHelper
import com.obnorel.dependencies.Utils.ToastUtils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

object ShareHelper {
    /**
     * Holds the most recently built dialog so the cancel and confirm clicks can dismiss it; each
     * show call replaces it.
     */
    private var dialog: Dialog? = null

    fun show(context: Activity, article: Article) {
        val webUrl = AppCache.getConfig()?.webUrl.toString()
        // The slash check avoids a doubled or missing separator: base "x/" and base "x" both give
        // "x/news.html?id=7".
        var url =
                if (webUrl.endsWith("/"))
                    webUrl + "news.html?id=" + article.fileID
                else
                    webUrl + "/news.html?id=" + article.fileID

        var share=ShareInfoBean()
        share.articleTitle=if (TextUtils.isEmpty(article.title)) Myapp.app.getString(R.string.app_name) else article.title
        share.imageUrl=share.imageUrl
        share.articleDesc=article.abstractX
        share.url=url
        share.articleID=""+article.fileID
        // Tag 0 marks a news article; only the media overload sets tag 1.
        share.tag=0
        var postUrl=AppCache.getConfig()?.webUrl
        // The poster page uses the same slash handling, so id 7 gives
        // "x/app/html/poster.html?id=7".
        postUrl = if (postUrl?.endsWith("/")==true)
                    postUrl + "app/html/poster.html?id=" + share.articleID
        else
            postUrl + "/app/html/poster.html?id=" + share.articleID
        share.postUrl=postUrl
        show(context,share)
    }

    /**
     *  @see MediaNewsListBean
     */
    fun show(context: Activity, article:MediaNewsListBean.ListBean) {
        val webUrl = AppCache.getConfig()?.webUrl.toString()
        var url =
                if (webUrl.endsWith("/"))
                    webUrl + "media-article.html?id=" + article.articleID
                else
                    webUrl + "/media-article.html?id=" + article.articleID

        var share=ShareInfoBean()
        share.articleTitle=if (TextUtils.isEmpty(article.title)) Myapp.app.getString(R.string.app_name) else article.title
        share.imageUrl=share.imageUrl
        share.articleDesc=article.description
        share.url=url
        share.articleID=""+article.articleID
        share.tag=1
        var postUrl=AppCache.getConfig()?.webUrl
        postUrl = if (postUrl?.endsWith("/")==true)
            postUrl + "app/html/poster.html?id=" + share.articleID
        else
            postUrl + "/app/html/poster.html?id=" + share.articleID
        share.postUrl=postUrl
        // tag was just set to 1, so this suffix is always added here, giving
        // "...poster.html?id=12&type=1".
        if(share.tag==1)
            share.postUrl+="&type=1"
        show(context,share)
    }

    fun show(context: Activity, data: ShareInfoBean) {
        // screenModel is 1 only when the home config's forceGrayAndroid is 1, else 0; it is passed
        // to setLayout as its third argument.
        var screenModel = 0
        if(Myapp.app.getConfig()?.config?.home!=null){
            //如果设置为全局灰色
            if(Myapp.app.getConfig()?.config?.home?.forceGrayAndroid == 1){
                screenModel = 1
            }
        }
        dialog=
        DialogHelper()
                .init(context, R.style.DialogTheme)
                .setLayout(R.layout.dialog_share, -1, screenModel)
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .setView {
                    // The image row is hidden when articleID is "0", or when the url contains
                    // "bz-app". For articleID "12" with a url lacking that key, the early return
                    // keeps the row visible. A null view or null url also returns early.
                    if(data?.articleID==null||!data.articleID.equals("0")){
                        if(it==null||data.url==null)
                            return@setView
                        val key="bz-app"
                        if(!data.url.contains(key))
                            return@setView
                    }
                    it?.findViewById<View>(R.id.relative_image)?.visibility= View.GONE
                }
                .setViewClick { it, viewId ->
                    when(viewId){
                        R.id.image_image->{
                            // Opens the poster screen with the whole bean, including its postUrl.
                            AcRoute.routePosterActivity(context,data)
                        }
                        R.id.image_wechat->{
                            shareTo(context,SHARE_MEDIA.WEIXIN,data)
                        }
                        R.id.image_wechat_friends->{
                            shareTo(context,SHARE_MEDIA.WEIXIN_CIRCLE,data)
                        }
                        R.id.image_sina->{
                            shareTo(context,SHARE_MEDIA.SINA,data)
                        }
                        R.id.image_link->{
                            //获取剪贴板管理器：
                            val cm: ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            // The toast reports success whenever the clipboard text reads back
                            // non-null after the copy.
                            cm.setText(data.url)
                            if (cm.getText() != null){
                                ToastUtils.showShort(context,"复制链接成功");
                            }else{
                                ToastUtils.showShort(context,"复制链接失败");
                            }

                        }
                        R.id.text_cancel->{
                            // Cancel and confirm both only dismiss the dialog stored in the field.
                            dialog?.dismiss()
                            }
                       R.id.text_confirm->{
                            dialog?.dismiss()

                        }
                     }
                }
        dialog?.show()

    }

     /**
     * 直接分享
     */
     fun shareTo(context: Activity,platFormName: SHARE_MEDIA,data:ShareInfoBean){

        val umWeb = UMWeb(data.url)
        // The title falls back to the app name when the bean's title is empty.
        umWeb.title = if (TextUtils.isEmpty(data.articleTitle)) Myapp.app.getString(R.string.app_name) else data.articleTitle
        // An empty description, or one equal to the app name, is replaced by a fixed download
        // prompt. Any other description gets a separator and the app name appended, so "Spring
        // birds" becomes "Spring birds____" plus the app name.
        umWeb.description = if(TextUtils.isEmpty(data.articleDesc)||data.articleDesc.equals(Myapp.app.getString(R.string.app_name))) "更多精彩内容请在手机应用商店下载i自然" else data.articleDesc+"____"+Myapp.app.getString(R.string.app_name)
        var image:UMImage
        // With no bitmap, the thumbnail is the bean's imageUrl, or the launcher icon when that is
        // empty. With a bitmap, the bitmap is both the shared image and its own thumbnail.
        if(data.bitmap==null){
            if(TextUtils.isEmpty(data.imageUrl)){
                image = UMImage(context, R.drawable.ic_launcher)
            }else{
                image = UMImage(context, data.imageUrl)
            }
            umWeb!!.setThumb(image)
        }else{
            image = UMImage(context, data.bitmap)
            image.setThumb(UMImage(context, data.bitmap))
        }
        val shareAction=ShareAction(context);
        val listener=object : UMShareListener {
            override fun onResult(p0: SHARE_MEDIA?) {
                // Recycling frees the bitmap once sharing finishes. The bitmap cannot be drawn
                // again afterward, so a bean must not be shared twice with the same bitmap.
                if(data?.bitmap!=null)
                    data.bitmap.recycle()
            }

            override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                if(data?.bitmap!=null){
                    data.bitmap.recycle()

                }
            }

            override fun onCancel(p0: SHARE_MEDIA?) {
                if(data?.bitmap!=null){
                    data.bitmap.recycle()
                }
            }

            override fun onStart(p0: SHARE_MEDIA?) {

            }

        }
        // This check matches the one above: without a bitmap the web link is shared, otherwise
        // only the image is.
        if(data?.bitmap==null){
            shareAction.setPlatform(platFormName)
                    .withMedia(umWeb)
                    .setCallback(listener).share()
        }else{
            shareAction.setPlatform(platFormName)
                    .withMedia(image)
                    .setCallback(listener).share()
        }

    }
}
