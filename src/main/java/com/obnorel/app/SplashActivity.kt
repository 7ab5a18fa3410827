/*
 * Runs the launch screen. It sizes a full-screen background to the display's aspect ratio and asks
 * for privacy consent on first launch. It then loads the server config through SplashViewModel
 * and, when online, plays an intro video. After the intro ends or fails, showAdvertising shows a
 * video ad, a rotating GIF or image ad, or nothing, and initTimer counts down before goNextPage
 * opens HomeActivity. Shared fields tie the steps together: point holds the screen size, helper
 * the player, subscribe the countdown, contentUrl the ad link and autoInHomePage whether leaving
 * may open the home page.
 */
package com.obnorel.app

import android.app.Dialog
import android.content.Intent
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Process
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.obnorel.app.app.AppCache
import com.obnorel.app.app.Myapp
import com.obnorel.app.base.view.BaseActivity
import com.obnorel.app.const_.FileConst
import com.obnorel.app.const_.IntentKey
import com.obnorel.app.databinding.ActivitySplashBinding
import com.obnorel.app.home.view.HomeActivity
import com.obnorel.app.live.helper.AliyunPlayerHelper
import com.obnorel.app.news.NewsDetailsActivity
import com.obnorel.app.route.AcRoute
import com.obnorel.app.splash.Clickable
import com.obnorel.app.splash.bean.AdvBean
import com.obnorel.app.splash.bean.AppConfig
import com.obnorel.app.splash.model.SplashViewModel
import com.obnorel.dependencies.Utils.DialogHelper
import com.obnorel.dependencies.Utils.DisplayUtil
import com.obnorel.dependencies.Utils.Loger
import com.obnorel.dependencies.Utils.NetWorkUtils
import com.obnorel.dependencies.Utils.ToastUtils
import com.obnorel.dependencies.widget.JustifyTextView
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * These have the same numeric values as the tags passed to initTimer.
 */
const val NULL = 0
const val VIDEO = 1
const val GIF = 2
const val IMG = 3


class SplashActivity : BaseActivity<ActivitySplashBinding, SplashViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun beforeSetContent() {

    }

    /**
     * Set only when the config LiveData emits; goNextPage reads it, so it must be assigned before
     * any path reaches goNextPage.
     */
    lateinit var mConfig: AppConfig

    override fun afterSetContent() {
        super.afterSetContent()

        //第一步：判断是否大于等于安卓 9.0 版本
        //如果是小于9.0版本就不处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //全面屏下，允许应用显示到刘海区域
            val lp: WindowManager.LayoutParams = this.window.attributes
            // Lets the window draw into the display cutout on the short edges; this mode exists
            // from API 28, which the version check guarantees.
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // ORs the full-screen and hide-navigation flags into the flags already set, so earlier
            // flags are kept.
            this.window.decorView.systemUiVisibility =
                this.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            // Assigning the edited attributes back through window.attributes is what applies the
            // cutout mode.
            this.window.attributes = lp
        }
        // Fills point with the full physical display size, system bars included; showVideo and
        // both Glide loads read it later.
        windowManager.defaultDisplay.getRealSize(point)
        window.decorView.background =
            if (point.y / point.x.toDouble() > 1.8) resources.getDrawable(R.drawable.splash_2340) else resources.getDrawable(
                R.drawable.splash_1920
            );

    }

    /**
     * Countdown length in seconds; initTimer takes this many ticks and derives the shown number
     * from it.
     */
    var timer: Long = 3

    override fun initView() {
        super.initView()
        // Tapping the ad does nothing until showAdvertising has set a non-empty contentUrl.
        mBindView.imageAdvertisement.setOnClickListener {
            if (contentUrl.isNullOrEmpty()) return@setOnClickListener

            // Stops the countdown first so it cannot call goNextPage while the detail page opens.
            subscribe?.dispose()
            // With this false, a later goNextPage still releases a video ad player but no longer
            // opens HomeActivity or finishes this screen.
            autoInHomePage = false
            AcRoute.routeSplashDetail(this, contentUrl!!, mViewModel)
        }
        // Skip button: leaves at once instead of waiting for the countdown.
        mBindView.layoutTime.setOnClickListener {
            goNextPage()
        }
        showPrivacy()
        initPlayer()

    }

    private fun initPlayer() {
        // One player is reused for the intro video and the video ad; each path sets a new source
        // on it, and both reach it through ?., so a null helper skips playback.
        helper = AliyunPlayerHelper().getPlayer(this, mBindView.surfaceview).setAutoPlay(true)
        // Sound state lives in this closure and starts as off; each tap flips it, so the first tap
        // sets volume 1 and the on icon.
        var hasVoice = false
        mBindView.imageVoice.setOnClickListener {
            if (hasVoice) {
                mBindView.imageVoice.setImageDrawable(resources.getDrawable(R.drawable.ic_voice_off))
                helper?.player?.setVolume(0.0f)
            } else {
                mBindView.imageVoice.setImageDrawable(resources.getDrawable(R.drawable.ic_voice_on))
                helper?.player?.setVolume(1f)
            }
            hasVoice = !hasVoice
        }
    }

    private fun showPrivacy() {
        // MMKV returns the default true when the key was never written, so the consent dialog
        // shows on first launch.
        if (defaultMMKV.decodeBool(FileConst.FIRST_INAPP, true)) {
            // The dialog width is 80% of the screen width, e.g. 1080 px gives 864 px.
            dialog = DialogHelper().init(this, R.style.DialogTheme)
                .setLayout(
                    R.layout.dialog_permission,
                    DisplayUtil.getScreenWidth(this) * 8 / 10,
                    getForceGray()
                )
                .setCancelable(false)
                .setView { view ->
                    val justify1 = view.findViewById<JustifyTextView>(R.id.text_content1)
                    justify1.text = getString(R.string.splash_dialog_content_1)

                    val justify2 = view.findViewById<TextView>(R.id.text_content2)
                    // A transparent highlight hides the color flash when a link span is tapped.
                    justify2.highlightColor = resources.getColor(android.R.color.transparent)

                    val justify3 = view.findViewById<JustifyTextView>(R.id.text_content3)
                    justify3.text = getString(R.string.splash_dialog_content_3)
                    val textView = view.findViewById<TextView>(R.id.text_content4)
                    textView.text = getString(R.string.splash_dialog_content_4)
//                    填充数据
                    justify2.movementMethod = LinkMovementMethod.getInstance() //设置可点击
                    val spanContent =
                        SpannableString(getString(R.string.splash_dialog_content_2))
                    // The two clickable ranges are fixed character offsets, [10,16) and [17,23),
                    // into splash_dialog_content_2. If that text changes, these offsets must move
                    // with it, and setSpan throws when they exceed its length.
                    spanContent.setSpan(Clickable(clickListener1, this), 10, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spanContent.setSpan(Clickable(clickListener2, this), 17, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    justify2.text = spanContent
                }.setViewClick { p0, p1 ->
                    when (p1) {
                        R.id.text_cancel -> {
                            // Declining consent closes the splash without fetching config or
                            // starting the SDKs.
                            dialog.dismiss()
                            finish()
                        }
                        R.id.text_confirm -> {
                            // Accepting starts the config load and stores the flag so that later
                            // launches skip this dialog.
                            getConfig()
                            dialog.dismiss()
                            defaultMMKV.encode(FileConst.FIRST_INAPP, false)

                        }
                    }
                }
            dialog.show()
        } else {
            // Consent was given before, so loading the config starts at once.
            getConfig()
        }
    }

    fun getConfig() {
        var config = mViewModel.getConfig()
        // Each emission replaces mConfig and restarts the video flow; the observer is bound to
        // this activity's lifecycle.
        config.observe(this) {
            mConfig = it
            // Only the exact value 1 turns on grayscale.
            if (mConfig.config?.home?.forceGrayAndroid == 1) {
                setWindowGray()
            }
            showVideo(mConfig)

        }

        val liveDataError = mViewModel.liveDataError
        // On a config failure the user sees a toast, and the app kills its own process 2000 ms
        // later; layoutTime serves only to post the delay.
        liveDataError.observe(this) {
            ToastUtils.showShort("无网络,获取服务器配置文件失败,请重新打开app尝试!!")
            mBindView.layoutTime.postDelayed({
                Process.killProcess(Process.myPid())
            }, 2000)
        }

        // Called right after the observers are attached, not when the config arrives. Because
        // getConfig runs only after consent, the SDKs start only then.
        Myapp.app.initSDK()

    }

    private fun showVideo(bean: AppConfig) {
        // The same 1.8 ratio test as the background picks which intro file to append to the
        // config's webUrl.
        val videoUrl = if (point.y / point.x.toDouble() > 1.8) "/app/app-216.mp4" else "/app/app-178.mp4"
        // Offline, the intro video is skipped and the ad step runs directly.
        if (!NetWorkUtils.isNetworkConnected(this)) {
            showAdvertising(bean)
            return
        }
        // The intro URL is the config's webUrl plus the chosen path, e.g. webUrl followed by
        // "/app/app-216.mp4".
        helper?.setLocalSource(bean.webUrl + videoUrl)?.prepare()
            ?.also {
                // The video surface and sound button appear only once the source is ready, and the
                // ad image is hidden so the video is visible.
                it.setOnPreparedListener {
                    mBindView.surfaceview.visibility = View.VISIBLE
                    mBindView.imageVoice.visibility = View.VISIBLE
                    it.start()
                    mBindView.imageAdvertisement.visibility = View.INVISIBLE
                }
                // Finishing the intro, like any player error below, moves on to the ad step.
                it.setOnCompletionListener {
                    showAdvertising(bean)
                }
                it.setOnErrorListener {
                    Loger.e("123", "---${it?.code}-----${it?.msg}--")
                    showAdvertising(bean)
                }
            }

    }

    private fun showAdvertising(config: AppConfig?) {
        // Index of the image ad shown last time; MMKV returns 0 when nothing is stored yet.
        var index = defaultMMKV.decodeInt(FileConst.SPLASH_INDEX)
        // A video ad wins over image ads. Only the first entry of videoAdv is played, and the
        // method returns without touching the stored index.
        if (config?.videoAdv?.isNotEmpty() == true) {
            helper
                ?.setLocalSource(config!!.videoAdv!![0]!!.videoUrl)?.prepare()
                ?.also {
                    it.setOnPreparedListener {
                        it.start()
                        // The ad image stays for 500 ms after playback starts, then it is removed.
                        mBindView.imageAdvertisement.postDelayed(Runnable {
                            mBindView.imageAdvertisement.visibility = View.GONE
                        },500)
                        // Starts the countdown in video mode, which on each tick also hides the ad
                        // image and shows the time badge.
                        initTimer(1)
                        mBindView.imageVoice.visibility = View.VISIBLE
                        mBindView.imageVoice.setImageDrawable(resources.getDrawable(R.drawable.ic_voice_off))
                    }
                    // Nothing happens when the ad ends; the countdown alone decides when to leave.
                    it.setOnCompletionListener {
                    }
                    // A video ad that fails to play leaves straight away.
                    it.setOnErrorListener {
                        Loger.e("123", "---${it?.code}-----${it?.msg}--")
                        goNextPage()
                    }
                }
            return
        }

        if (config?.adv?.size?.let { it > 0 } == true) {
            // Advances to the next ad and wraps to 0 past the end. With 3 ads, stored 0 shows
            // adv[1]; stored 2 gives 3, which is not below 3, so adv[0] is shown.
            index += 1
            var advBean: AdvBean = if ((index) < config!!.adv!!.size) config!!.adv!![index]!! else {
                index = 0;
                config!!.adv!![index]!!
            }
            // Storing the index used makes each launch show the following ad.
            defaultMMKV.encode(FileConst.SPLASH_INDEX, index)

            val imgUrl = advBean?.imgUrl
            // Saved so that a tap on the ad image can open this link.
            contentUrl = advBean!!.contentUrl

            if (!TextUtils.isEmpty(imgUrl)) {
                mExitTime = System.currentTimeMillis()
                // The URL suffix picks the loader: only a URL ending in .gif goes through asGif,
                // and anything else loads as a plain Drawable.
                if (imgUrl?.endsWith(".gif") == true) {
                    Glide.with(this)
                        .asGif()
                        .load(imgUrl)
                        .override(point.x, point.y)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(object : RequestListener<GifDrawable?> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<GifDrawable?>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                Loger.e("123", "Glide加载失败--------------------" + e?.message)
                                // A failed GIF still starts the countdown, so the splash leaves
                                // after timer seconds rather than at once.
                                initTimer(2)

                                // Returning true tells Glide the failure is handled, so the target
                                // is not notified.
                                return true
                            }

                            override fun onResourceReady(
                                resource: GifDrawable?,
                                model: Any?,
                                target: Target<GifDrawable?>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {

                                // Loop count -1 makes the GIF repeat until it is stopped.
                                resource?.setLoopCount(-1)
                                resource?.start()
                                initTimer(2)
                                // This listener returns true, so Glide does not set the drawable
                                // on the view; these lines show and set it by hand.
                                mBindView.imageAdvertisement.visibility = View.VISIBLE
                                mBindView.imageAdvertisement.setImageDrawable(resource)
                                return true

                            }

                        }).into(mBindView.imageAdvertisement)


                } else {
                    Loger.e("123", "Glide.with(this)------------------")
                    Glide.with(this)
                        .load(imgUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(point.x, point.y)
                        .listener(object : RequestListener<Drawable?> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable?>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Unlike the GIF path, a failed image leaves immediately with no
                                // countdown.
                                goNextPage()
                                // Returning false lets Glide also pass the failure on to the
                                // target.
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable?>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Image ads count down in tag 3 mode.
                                initTimer(3)
                                mBindView.imageAdvertisement.setImageDrawable(resource)
                                mBindView.imageAdvertisement.visibility = View.VISIBLE
                                // Returning false lets Glide set the drawable on the view as well,
                                // so the view ends up with the same image either way.
                                return false
                            }
                        }).into(mBindView.imageAdvertisement)
                }
            } else {
                // An ad with no image URL is skipped at once.
                goNextPage()
            }
        } else {
            Loger.e("123", "----initTimer---------000000-----")

            // With no ads configured, the splash goes straight on.
            goNextPage()
        }


    }

    /**
     * Set to the clock time when an image ad load begins.
     */
    var mExitTime: Long = 0

    // tag: 0 隐藏全部, 1 视频广告, 2 GIF 广告, 3 图片广告
    fun initTimer(tag: Int) {
        // interval emits 0, 1, 2 and so on, one value per second starting after the first second,
        // and take(timer) stops after timer values. With timer 3 the badge shows 2, 1, 0, and the
        // tick with value 2 calls goNextPage about 3 s after the start. The subscription is kept
        // in subscribe so that a tap or onDestroy can cancel it.
        subscribe = Observable.interval(1L, 1L, TimeUnit.SECONDS).take(timer)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                Loger.e("123", "------" + it + "---------")
                when (tag) {
                    0 -> {
                        // Tag 0 resets timer to 3 and hides every splash view on each tick.
                        timer = 3
                        mBindView.imageAdvertisement.visibility = View.GONE
                        mBindView.imageVoice.visibility = View.GONE
                        mBindView.surfaceview.visibility = View.GONE
                        mBindView.layoutTime.visibility = View.GONE
                    }
                    1 -> {

                        // The checks keep repeated ticks from re-setting views that already have
                        // the wanted visibility.
                        if (mBindView.imageAdvertisement.visibility != View.GONE) {
                            mBindView.imageAdvertisement.visibility = View.GONE
                        }

                        if (mBindView.layoutTime.visibility == View.GONE || mBindView.layoutTime.visibility == View.INVISIBLE) {
                            mBindView.layoutTime.visibility = View.VISIBLE
                        }
                        // The tick value it runs from 0 to timer-1, so the text counts timer-1
                        // down to 0.
                        mBindView.textTime.text = (timer - it - 1).toString()
                    }
                    2 -> {
                        if (mBindView.layoutTime.visibility == View.GONE || mBindView.layoutTime.visibility == View.INVISIBLE) {
                            mBindView.layoutTime.visibility = View.VISIBLE
                        }
                        mBindView.textTime.text = (timer - it - 1).toString()
                    }
                    3 -> {
                        if (mBindView.layoutTime.visibility == View.GONE || mBindView.layoutTime.visibility == View.INVISIBLE) {
                            mBindView.layoutTime.visibility = View.VISIBLE

                        }
                        mBindView.textTime.text = (timer - it - 1).toString()
                    }

                }
                // The last tick, it == timer - 1, leaves the splash.
                if (it == (timer - 1) || it < 0) {
                    goNextPage()
                }
            }
    }

    /**
     * Login cache set-up and the player release run before the autoInHomePage check, so they
     * happen even after an ad tap.
     */
    internal fun goNextPage() {
        AppCache.initLoginCache()
        // The player is released here only when the config has a video ad.
        if (mConfig.videoAdv?.isNotEmpty() == true) {
            helper?.player?.pause()
            helper?.player?.release()
        }
        if (!autoInHomePage) return
        startActivity(Intent(this@SplashActivity, HomeActivity::class.java))
        // Disposing here stops any remaining ticks from calling this method again.
        if (subscribe != null && !subscribe!!.isDisposed) subscribe!!.dispose()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player and cancels the countdown on every destroy, whichever path was
        // taken.
        helper?.player?.release()
        if (subscribe != null && !subscribe!!.isDisposed) subscribe!!.dispose()
    }

    /**
     * Link of the ad being shown; it is null or empty when there is none to open.
     */
    private var contentUrl: String? = ""
    /**
     * Cleared by an ad tap so that goNextPage stays on this screen.
     */
    private var autoInHomePage = true
    /**
     * Created empty on first use and filled by getRealSize in afterSetContent.
     */
    private val point: Point by lazy {
        Point()
    }

    private var helper: AliyunPlayerHelper? = null
    /**
     * Obtained when the activity is constructed; MMKV must be initialized before that, which
     * Myapp.onCreate does.
     */
    private val defaultMMKV: MMKV = MMKV.defaultMMKV()

    /**
     * Assigned only on first launch in showPrivacy; the button handler reads it after show, by
     * which time it is set.
     */
    private lateinit var dialog: Dialog
    private var subscribe: Disposable? = null
    /**
     * Both privacy links open NewsDetailsActivity with detail type 3 and a fixed page URL;
     * clickListener2 differs only in that URL.
     */
    private val clickListener1 = View.OnClickListener {
        val intent = Intent(this, NewsDetailsActivity::class.java)
        intent.putExtra(IntentKey.DETAIL_TYPE, 3)
        intent.putExtra(IntentKey.URL, "https://www.app-portal.example/h5/protocol.html")
        startActivity(intent)
    }
    private val clickListener2 = View.OnClickListener {
        val intent = Intent(this, NewsDetailsActivity::class.java)
        intent.putExtra(IntentKey.DETAIL_TYPE, 3)
        intent.putExtra(IntentKey.URL, "https://www.app-portal.example/h5/privacy.html")
        startActivity(intent)
    }

}
