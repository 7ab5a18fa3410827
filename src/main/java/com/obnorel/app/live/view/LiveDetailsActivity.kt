/*
 * Shows one live topic, chosen by the id and status taken from the launching intent: a booking
 * panel for upcoming topics, or the player for live and replay topics. initView sets up the panel
 * or the player from the intent status. initNet fetches the topic and its praise count. When the
 * topic arrives, its own status decides between loading the cover image and handing a stream URL
 * to the player, and then the tab pager is built. Like, comment and share reuse publicID and the
 * fetched mLiveTopic, so share does nothing until the topic has loaded. Lifecycle callbacks reach
 * the player only when isPlayerInUse allows it.
 */
package com.obnorel.app.live.view

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.aliyun.player.source.UrlSource
import com.just.agentweb.AgentWeb
import com.mingtai.aliyunplayer.util.ScreenUtils
import com.mingtai.aliyunplayer.view.tipsview.TipsView
import com.obnorel.app.R
import com.obnorel.app.app.AppCache
import com.obnorel.app.app.model.AppThemeModel
import com.obnorel.app.const_.IntentKey
import com.obnorel.app.databinding.ActivityLiveDetailsBinding
import com.obnorel.app.home.adapter.HomeViewPagerAdapter
import com.obnorel.app.home.model.CommentLikeFavoritiesModel
import com.obnorel.app.live.bean.LiveTopic
import com.obnorel.app.live.model.LiveModel
import com.obnorel.app.news.base.CommentLikeFavoritiesBaseActivity
import com.obnorel.app.route.AcRoute
import com.obnorel.app.umeng.ShareHelper
import com.obnorel.app.umeng.bean.ShareInfoBean
import com.obnorel.app.utils.loadImage
import com.obnorel.dependencies.Utils.Loger
import com.obnorel.dependencies.Utils.ToastUtils

open class LiveDetailsActivity : CommentLikeFavoritiesBaseActivity<ActivityLiveDetailsBinding, CommentLikeFavoritiesModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_live_details
    }

    /**
     * Holds the URL last given to the player; it stays empty until setLiveData runs for a topic
     * whose status is not subscribe.
     */
    var mVideoUrl: String = ""

    /**
     * Created on first use with a plain NewInstanceFactory, so LiveModel is built through a
     * no-argument constructor.
     */
    private val mLiveModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(LiveModel::class.java)
    }

    override fun getType(): Int {
        return 1
    }

    private var tabData = arrayListOf("直播", "边看边聊", "简介")

    private var viewpagerAdapter: HomeViewPagerAdapter? = null


    // 这个是 webview
    override fun getBaseWebView(): AgentWeb? {
        return null
    }

    /**
     * Both extras fall back to 0 when they are missing or the intent is null. A missing status
     * therefore acts as TYPE_SUB, and a missing id is 0, which share() refuses.
     */
    override fun getIntentData(data: Intent?) {
        super.getIntentData(data)
        publicID = data?.getIntExtra(IntentKey.LIVE_ID, 0) ?: 0
        liveStatus = data?.getIntExtra(IntentKey.LIVE_STATUS, 0) ?: 0
    }

    private var mLiveTopic: LiveTopic? = null

    override fun initView() {
        super.initView()
        // Resets the shared counter that setFragment observes, so the comment badge starts from 0
        // for this topic.
        AppThemeModel.liveCommentNum.value = 0
        mBindView.bottom.imageComment.visibility = View.GONE
        mBindView.bottom.textCommentNum.visibility = View.GONE
        mBindView.bottom.imageShare.visibility = View.VISIBLE
        // This branch reads only the intent status. The server status fetched in initNet decides
        // what data is loaded, but it does not revisit these visibilities.
        when (liveStatus) {
            TYPE_SUB -> {
                mBindView.parentSubscribe.visibility = View.VISIBLE
                mBindView.player.visibility = View.GONE
                // Restores the booked state from AppCache, so reopening the page shows 已预约 for an
                // id that was booked earlier.
                if (AppCache.checkLiveAppointment(publicID)) {
                    mBindView.textSubscribe.text = "已预约"
                    mBindView.textSubscribe.setTextColor(resources.getColor(R.color.white))
                    mBindView.textSubscribe.background = getDrawable(R.drawable.stroke_long_btn_bg_gray)
                } else {
                    mBindView.textSubscribe.text = "预约"
                    mBindView.textSubscribe.setTextColor(resources.getColor(R.color.white))
                    mBindView.textSubscribe.background = getDrawable(R.drawable.stroke_long_btn_bg)
                }
                // Each tap marks the id as booked in AppCache and switches to the gray booked
                // style; tapping again just repeats this.
                mBindView.textSubscribe.setOnClickListener {
                    mBindView.textSubscribe.text = "已预约"
                    mBindView.textSubscribe.setTextColor(resources.getColor(R.color.white))
                    mBindView.textSubscribe.background = getDrawable(R.drawable.stroke_long_btn_bg_gray)
                    AppCache.setAppointment(publicID)

                }
            }

            TYPE_LIVE -> {
                mBindView.parentSubscribe.visibility = View.GONE
                mBindView.player.visibility = View.VISIBLE
                // The orientation callback does nothing; layout changes are handled in
                // onConfigurationChanged through updatePlayerViewMode.
                mBindView.player.setOrientationChangeListener { _, _ -> }
                mBindView.player.setOnTipsViewBackClickListener { finish() }
            }

            else -> {
                mBindView.parentSubscribe.visibility = View.GONE
                mBindView.player.visibility = View.VISIBLE
            }
        }
        // Goes through getEvent with EVENT_LIKE, which checks the local like record before any
        // request is made.
        mBindView.relativeLike.setOnClickListener {
            getEvent(EVENT_LIKE)
        }
    }

    override fun initNet() {
        super.initNet()

        // A successful topic is stored for share(), and the topic's own liveStatus, not the
        // intent's, chooses between cover image and stream. On failure only the server message is
        // shown as a toast, and no tabs are built.
        mLiveModel.getLiveTopic(publicID).observe(this, {
            if (it.isSuccess) {
                mLiveTopic = it
                if (it.liveStatus == TYPE_SUB) {
                    setSubScribeData(it)
                } else {
                    setLiveData(it)

                }
                setFragment(it)
            } else {
                ToastUtils.showShort(this, it.msg)
            }

        })
        // Loads the current praise count with EVENT_DEFAULT, so the like counter is filled before
        // any tap.
        getEvent()


    }

    /**
     * Sends one event for publicID and writes the returned praiseCount into textLikeNum. For
     * EVENT_LIKE, a like already saved in AppCache stops here with a toast and no request is sent.
     */
    private fun getEvent(mEvent: Int = EVENT_DEFAULT) {
        if (mEvent == EVENT_LIKE) {
            if (AppCache.checkArticleLike(publicID)) {
                ToastUtils.showShort("您已经点过赞了!")
                return
            }
        }
        val mPromotionLiveData = mLiveModel.getLiveEvent(publicID, mEvent)
        mPromotionLiveData.observe(this, {
            // The like is recorded locally only once a response is observed, and after that the
            // check above refuses further taps.
            if (mEvent == EVENT_LIKE) {
                ToastUtils.showShort("点赞成功！")
                AppCache.saveArticleLike(publicID)
            }
            mBindView.textLikeNum.text = it.praiseCount.toString()
        })
    }

    /**
     * Subscribe topics only get their cover image; no player source is set for them.
     */
    private fun setSubScribeData(liveTopic: LiveTopic) {
        val imageLiveTopic = mBindView.imageLiveTopic
        imageLiveTopic.loadImage(liveTopic.imageUrl)
    }

    private fun setLiveData(liveTopic: LiveTopic) {
        setParentLiveData(liveTopic)
        // 1-直播，2-回放
        mVideoUrl = if (liveTopic.liveStatus == TYPE_LIVE) {
            liveTopic.rtmpUrl
        } else {
            liveTopic.m3u8ReplayUrl
        }

        mBindView.player.setOnTipsViewBackClickListener { finish() }
        // Only the retry tip acts, by calling rePlay on the same player; every other tip callback
        // is empty.
        mBindView.player.setOnTipClickListener(object : TipsView.OnTipClickListener {
            override fun onReplay() {
            }

            override fun onRetryPlay(errorCode: Int) {
                mBindView.player.rePlay()
            }

            override fun onContinuePlay() {
            }

            override fun onStopPlay() {
            }

            override fun onWait() {
            }

            override fun onExit() {
            }

            override fun onRefreshSts() {
            }

        })


        // Wraps mVideoUrl in a UrlSource for the player; this is the only place in the class where
        // a source is set.
        mBindView.player.setLocalSource(UrlSource().apply {
            uri = mVideoUrl

        })
    }

    private fun setFragment(liveTopic: LiveTopic) {
        // A new adapter is built each time a topic loads. Each LiveChildFragment receives its tab
        // index, the live id and its title in its bundle.
        viewpagerAdapter = HomeViewPagerAdapter(supportFragmentManager)
        viewpagerAdapter?.addFragment(
            LiveChildFragment.get(
                bundleOf(
                    IntentKey.INDEX to 0,
                    IntentKey.LIVE_ID to publicID,
                    IntentKey.TITLE to tabData[0]
                )
            ), tabData[0]
        )
        // Keeps textCommentNum showing the latest value posted to AppThemeModel.liveCommentNum for
        // as long as this activity is active.
        AppThemeModel.liveCommentNum.observe(this, {
            mBindView.textCommentNum.text = it.toString()
        })
        viewpagerAdapter?.addFragment(
            LiveChildFragment.get(
                bundleOf(
                    IntentKey.INDEX to 1,
                    IntentKey.LIVE_ID to publicID,
                    IntentKey.TITLE to tabData[1]
                )
            ), tabData[1]
        )
        // The tab strip is attached after the adapter is set, so it can read the page titles from
        // that adapter.
        mBindView.viewpager.adapter = viewpagerAdapter
        mBindView.tablayout.setViewPager(mBindView.viewpager)
    }

    /**
     * Android calls this only when the activity handles the configuration change itself; the
     * player is then laid out again for the new orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePlayerViewMode()
    }

    /**
     * 横屏时播放器全屏显示，竖屏时恢复 16:9
     */
    private fun updatePlayerViewMode() {
        // Does nothing while the player is hidden, as it is on a booking page.
        if ((mBindView.player != null) && (mBindView.player.getVisibility() == View.VISIBLE)) {
            val orientation = resources.configuration.orientation
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // On devices matched by isStrangePhone, the window and system UI flags are left
                // alone, but the player still grows to fill the screen.
                if (!isStrangePhone) {
                    getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                    )

                    mBindView.player.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                }

                val lp = mBindView.player.getLayoutParams()
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

                mBindView.player.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE)
                val lp = mBindView.player.getLayoutParams()
                // The height is 9/16 of the screen width: a 1080-pixel-wide screen gives 607.5,
                // which truncates to 607.
                lp.height = (ScreenUtils.getWidth(this) * 9f / 16).toInt()
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    /**
     * A user without login info is sent to the login screen and nothing is posted. Only a
     * successful result shows the review toast, while the log line is written for every response.
     */
    override fun liveComment(content: String) {

        if (getUserInfo() == null) {
            AcRoute.routeLoginActivity(this)
            return
        }
        mLiveModel.postLiveComment(publicID, content).observe(this, {
            if (it.success) {
                ToastUtils.showShort("评论成功,请等待审核!")
            }
            Loger.e("123", "live-------评论成功-------------")
        })
    }

    /**
     * True when Build.DEVICE matches one of a fixed set of names, ignoring case; two of those
     * entries also need a matching Build.MANUFACTURER. updatePlayerViewMode uses it to skip the
     * fullscreen flags.
     */
    protected val isStrangePhone: Boolean
        get() = "mx5".equals(Build.DEVICE, ignoreCase = true)
                || "Redmi Note2".equals(Build.DEVICE, ignoreCase = true)
                || "Z00A_1".equals(Build.DEVICE, ignoreCase = true)
                || "hwH60-L02".equals(Build.DEVICE, ignoreCase = true)
                || "hermes".equals(Build.DEVICE, ignoreCase = true)
                || ("V4".equals(Build.DEVICE, ignoreCase = true) && "Meitu".equals(
            Build.MANUFACTURER,
            ignoreCase = true
        )) || ("m1metal".equals(
            Build.DEVICE,
            ignoreCase = true
        ) && "Meizu".equals(Build.MANUFACTURER, ignoreCase = true))


    /**
     * Returns silently unless config, its webUrl, a non-zero publicID and a loaded topic title are
     * all present. The shared URL is webUrl followed by the live.html page, with the id as its
     * query value.
     */
    override fun share() {
        val bean = ShareInfoBean()
        AppCache.config ?: return
        AppCache.config?.webUrl ?: return
        if (publicID == 0) return
        mLiveTopic?.title ?: return
        bean.articleTitle = mLiveTopic?.title
        bean.articleID = publicID.toString()

        bean.url = "${AppCache.config?.webUrl}/live.html?id=${publicID}"
        bean.articleDesc = mLiveTopic?.description
        ShareHelper.show(this, bean)
    }

    /**
     * True when the intent status or the loaded topic's status is not TYPE_SUB; before the topic
     * loads, only the intent status counts. For example, intent 0 with server status 1 gives true,
     * so the source set by setLiveData is paused and resumed.
     */
    private fun isPlayerInUse(): Boolean =
        liveStatus != TYPE_SUB || mLiveTopic?.let { it.liveStatus != TYPE_SUB } == true

    override fun onPause() {
        super.onPause()
        // These calls follow the intent's status or the server's status. A page that is a
        // subscribe page by both never receives a player source, so the player is not driven.
        if (isPlayerInUse()) {
            mBindView.player.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isPlayerInUse()) {
            mBindView.player.onResume()
        }
    }

    /**
     * Uses the same guard as onPause, so a stop reaches the player only while it is in use.
     */
    override fun onStop() {
        super.onStop()
        if (isPlayerInUse()) {
            mBindView.player.onStop()
        }
    }

    /**
     * Forwards destruction to the player after super.onDestroy, under the same check.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isPlayerInUse()) {
            mBindView.player.onDestroy()
        }
    }
}
