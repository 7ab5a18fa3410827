/*
 * Shows a poster web page in an embedded AgentWeb view and lets the user share or save a full-page
 * snapshot of it. getIntentData settles the poster URL and the share bean from the launching
 * Intent. loadUrl then builds the WebView. Each share or save tap calls getWebViewBitmap to draw
 * the whole page into a bitmap. For a share, the bitmap goes on mShareInfoBean and is passed to
 * ShareHelper.shareTo. For a save, saveImage writes it to a file off the main thread, and
 * saveImageToGallery registers that file with the media store.
 */
package com.obnorel.app.news

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.Toast

import androidx.core.app.ActivityCompat

import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.obnorel.app.R
import com.obnorel.app.app.AppCache
import com.obnorel.app.base.view.BaseParentActivity
import com.obnorel.app.const_.IntentKey
import com.obnorel.app.databinding.ActivityPosterBinding
import com.obnorel.app.home.client.CustomWebClient
import com.obnorel.app.umeng.ShareHelper
import com.obnorel.app.umeng.bean.ShareInfoBean
import com.obnorel.app.utils.VideoUtils
import com.obnorel.dependencies.Utils.Loger
import com.obnorel.dependencies.Utils.ToastUtils
import com.umeng.socialize.bean.SHARE_MEDIA

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.io.FileNotFoundException

class PosterActivity : BaseParentActivity<ActivityPosterBinding>() {

    private var mUrl: String? = null
    private var mPosterUrl: String? = null
    private var mShareImageUrl: String? = null
    private var mShareTitleText: String? = null

    private var mScrollWebviewLayout: View? = null
    public var mType: String? = null
    private var mCurrentUrl:String? = null
    /**
     * Both branches of getIntentData assign this, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mShareInfoBean: ShareInfoBean
    private var mShareBean: ShareInfoBean? = null
    private var mWebView: AgentWeb? = null
    /**
     * Zero means no article id, because it is the default passed to getIntExtra.
     */
    private var mArticleID: Int = 0

    override fun setTitleText(): String {
        return "海报分享";
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_poster;
    }


    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // The safe cast yields null when the extra is absent, which selects the fallback branch
        // below.
        val shareBean = intent!!.getSerializableExtra(IntentKey.SHARE_DATA) as ShareInfoBean?
        mArticleID = intent.getIntExtra(IntentKey.AID, 0)
        mPosterUrl = intent.getStringExtra(IntentKey.URL)
        // The fallback URL is built only when an id is given and no URL was passed; for example,
        // id 42 appends "app/html/poster.html?id=42" to the configured webUrl.
        if (mArticleID != 0 && TextUtils.isEmpty(mPosterUrl)) {
            mPosterUrl = AppCache.config?.webUrl + "app/html/poster.html?" +
                    "id=" + mArticleID
        }

        // A supplied share bean always wins: its postUrl replaces any URL set above, even when
        // that postUrl is null.
        if (shareBean != null) {
            mShareInfoBean = shareBean
            mPosterUrl = mShareInfoBean.postUrl
        } else {
            // Without a bean, a fresh one carries only the article id, stored as a string.
            mShareInfoBean = ShareInfoBean()
            if (mArticleID != 0) {
                mShareInfoBean.articleID = mArticleID.toString()
            }
        }
        Loger.e("123", "================" + mArticleID)
        Loger.e("123", "================" + mPosterUrl)
    }

    override fun initView() {
        super.initView();

        loadUrl()

        //分享微信好友
        mBindView.imageWechat.setOnClickListener {

            // The snapshot is taken at tap time, so the shared image matches the page as it is
            // currently rendered.
            mShareInfoBean.bitmap = getWebViewBitmap()
            ShareHelper.shareTo(this, SHARE_MEDIA.WEIXIN, mShareInfoBean)

        }
        //分享朋友圈
        mBindView.imageWechatFrinds.setOnClickListener {

            mShareInfoBean.bitmap = getWebViewBitmap()

            ShareHelper.shareTo(this, SHARE_MEDIA.WEIXIN_CIRCLE, mShareInfoBean)
        }

        mBindView.relativeSavePhoto.setOnClickListener {
            // On denial it shows a toast, requests the permission with request code 100 and
            // returns, so the user has to tap again after granting it.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "未打开文件读取权限,请同意后重试", Toast.LENGTH_SHORT).show()
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 100)
                return@setOnClickListener
            }
            val bitmap = getWebViewBitmap();
            saveImage(bitmap)
        }


    }


    @Suppress("DEPRECATION")
    private fun loadUrl() {
        // This must run before any WebView is created; it lets draw() render content outside the
        // visible viewport, which the full-height snapshot depends on.
        if (Build.VERSION.SDK_INT >= 21) WebView.enableSlowWholeDocumentDraw()

        mCurrentUrl = mPosterUrl;

        // LayoutParams(-1, -1) is MATCH_PARENT in both directions, so the page fills
        // layoutContentWeb.
        mWebView = AgentWeb.with(this)
                .setAgentWebParent(mBindView.layoutContentWeb, FrameLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .setWebChromeClient(object : WebChromeClient() {

                    override fun onReceivedTitle(view: WebView, title: String) {
                        super.onReceivedTitle(view, title)
                        // The title is kept in mShareTitleText as each page reports it.
                        mShareTitleText = title
                    }
                })
                .setWebViewClient(CustomWebClient(null, this, null))
                .createAgentWeb()
                .ready()
                .go(mCurrentUrl)

        Loger.e("123", "-------加载的地址------" + mCurrentUrl)
    }


    private fun saveImage(bitmap: Bitmap) {
        //图片命名方式用时间毫秒命名
        val activity = this;
        // Writing the file and inserting it into the gallery run on the computation scheduler; the
        // result is observed on the main thread, where the toasts are shown.
        Observable.create(ObservableOnSubscribe<String> { e ->
            val path = VideoUtils.saveBitmap(bitmap, System.currentTimeMillis().toString() + "_image")
            this@PosterActivity.saveImageToGallery(activity, path)
            e.onNext(path)
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<String> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onNext(s: String) {
                        // An empty path is routed to onError, so the same toast path reports the
                        // failure message.
                        if (!TextUtils.isEmpty(s)) {
                            ToastUtils.showShort(this@PosterActivity, "已经保存到图库!!")
                        } else {
                            onError(Exception("保存到图库失败!!"))
                        }
                    }

                    override fun onError(e: Throwable) {
                        ToastUtils.showShort(this@PosterActivity, e.message)
                    }

                    override fun onComplete() {}
                })
    }


    /**
     * 生成当前页面WeaView的Bitmap
     */
    private fun getWebViewBitmap(): Bitmap {
        val webView = mWebView!!.webCreator.webView
        // contentHeight is in CSS pixels and scale converts it to screen pixels, e.g. 1000 × 2.625
        // + 0.5 = 2625.5, which truncates to 2625, so the height is rounded to the nearest pixel.
        val scale = webView.scale
        //计算Bitmap的高度
        val height = (webView.contentHeight * scale + 0.5).toInt().coerceAtLeast(1)
        // RGB_565 takes 2 bytes per pixel and has no alpha, so 1080 × 1502 needs about 3.2 MB.
        // The height is kept at 1 or more, since the content height is 0 before content loads;
        // createBitmap still throws if the width is 0, before layout.
        val bitmap = Bitmap.createBitmap(webView.width, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        // Because slow whole-document draw is enabled, this renders the full content height rather
        // than only the visible part.
        webView.draw(canvas)
        return bitmap
    }


    /**
     * 保存bitmap到图库
     */
    private fun saveImageToGallery(context: Context, path: String) {

        val file = File(path)
        // 其次把文件插入到系统图库
        try {
            // This takes the text after the last slash as the gallery title, so "/a/b/123_image"
            // gives "123_image"; a path without a slash is used whole, since lastIndexOf returns
            // -1.
            val filePath = path.substring(path.lastIndexOf('/') + 1)
            // The content URI that insertImage returns is discarded, and only
            // FileNotFoundException is caught here.
            MediaStore.Images.Media.insertImage(context.contentResolver,
                    file.absolutePath, filePath, null)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

        // 最后通知图库更新
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // Once scanning finishes, the scanned URI is broadcast with
            // ACTION_MEDIA_SCANNER_SCAN_FILE.
            MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null) { _, uri ->
                val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                scanIntent.data = uri
                context.sendBroadcast(scanIntent)
            }
        } else {
            // On older releases, ACTION_MEDIA_MOUNTED is broadcast for the file's parent directory
            // to prompt a rescan.
            val file2 = File(file.parent)
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_MOUNTED,
                    Uri.fromFile(file2.absoluteFile)))
        }
    }
}
