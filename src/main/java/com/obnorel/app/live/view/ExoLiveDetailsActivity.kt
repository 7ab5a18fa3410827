/*
 * Shows one live topic: before it starts, a booking panel with a cover image; otherwise an
 * ExoPlayer view playing the live stream or the replay, with a like counter, share action and a
 * two-page pager of child fragments. The id and status come from the launch intent. initView uses
 * the intent's status to choose which panel is visible, while initNet fetches the topic and uses
 * the returned status to either load the cover or build and start the player, then builds the
 * pager. Likes and comments go through LiveModel, and local records in AppCache block a repeated
 * like. Orientation follows the player's fullscreen and return buttons and back presses,
 * onConfigurationChanged resizes the player, and the lifecycle callbacks pause, restart, stop and
 * release it.
 */
package com.obnorel.app.live.view

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.just.agentweb.AgentWeb
import com.mingtai.aliyunplayer.util.ScreenUtils
import com.obnorel.app.R
import com.obnorel.app.app.AppCache
import com.obnorel.app.app.model.AppThemeModel
import com.obnorel.app.const_.IntentKey
import com.obnorel.app.databinding.ActivityExoLiveDetailsBinding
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

class ExoLiveDetailsActivity : CommentLikeFavoritiesBaseActivity<ActivityExoLiveDetailsBinding, CommentLikeFavoritiesModel>() {

    /**
     * Built with NewInstanceFactory against this activity, so the model lives as long as the
     * activity's ViewModel store; getLiveTopic, getLiveEvent and postLiveComment all go through
     * it.
     */
    private val mLiveModel: LiveModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(LiveModel::class.java)
    }
    /**
     * Null until the first successful topic response; share() and the lifecycle guards read its
     * status and title.
     */
    private var mLiveTopic: LiveTopic? = null
    private var viewpagerAdapter: HomeViewPagerAdapter? = null
    private var tabData = arrayListOf("直播", "边看边聊", "简介")
    /**
     * Set in setLiveData to the stream or replay address handed to the player; empty until then.
     */
    var mVideoUrl = ""

    override fun getBaseWebView(): AgentWeb? = null

    override fun getLayoutId(): Int = R.layout.activity_exo_live_details

    override fun getType(): Int =  1

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // A missing extra or a null intent leaves both the id and the status at 0; an id of 0
        // later stops share() from doing anything.
        publicID = intent?.getIntExtra(IntentKey.LIVE_ID, 0) ?: 0
        liveStatus = intent?.getIntExtra(IntentKey.LIVE_STATUS, 0) ?: 0
    }

    override fun initView() {
        super.initView()
        // Resets the shared comment counter before the pager's fragments are created, so a count
        // left from another topic is not shown.
        AppThemeModel.liveCommentNum.value = 0
        mBindView.bottom.imageComment.visibility = View.GONE
        mBindView.bottom.textCommentNum.visibility = View.GONE
        mBindView.bottom.imageShare.visibility = View.VISIBLE
        // The panel choice here follows the intent's status, before the topic loads; initNet later
        // chooses by the topic's own status, so the two can differ.
        if (liveStatus == TYPE_SUB) {
            mBindView.parentSubscribe.visibility = View.VISIBLE
            mBindView.player.visibility = View.GONE
            // A booking saved on an earlier visit is restored from AppCache, so the button opens
            // in its booked, gray style.
            if (AppCache.checkLiveAppointment(publicID)) {
                mBindView.textSubscribe.text = "已预约"
                mBindView.textSubscribe.setTextColor(resources.getColor(R.color.white))
                mBindView.textSubscribe.background = getDrawable(R.drawable.stroke_long_btn_bg_gray)
            } else {
                mBindView.textSubscribe.text = "预约"
                mBindView.textSubscribe.setTextColor(resources.getColor(R.color.white))
                mBindView.textSubscribe.background = getDrawable(R.drawable.stroke_long_btn_bg)
            }
            // Each tap restyles the button as booked and records the id again, with no check for
            // an existing booking and no network call.
            mBindView.textSubscribe.setOnClickListener {
                mBindView.textSubscribe.text = "已预约"
                mBindView.textSubscribe.setTextColor(resources.getColor(R.color.white))
                mBindView.textSubscribe.background = getDrawable(R.drawable.stroke_long_btn_bg_gray)
                AppCache.setAppointment(publicID)
            }
        } else if (liveStatus == TYPE_LIVE) {
            mBindView.parentSubscribe.visibility = View.GONE
            mBindView.player.visibility = View.VISIBLE
            setPlayerHeight()
        } else {
            mBindView.parentSubscribe.visibility = View.GONE
            mBindView.player.visibility = View.VISIBLE
            setPlayerHeight()
        }

        mBindView.relativeLike.setOnClickListener {
            getEvent(EVENT_LIKE)
        }

    }

    /**
     * Gives the player a 16:9 height from the full display width, e.g. 1080 px wide gives 1080 * 9
     * / 16 = 607 px after integer division.
     */
    private fun setPlayerHeight() {
        //为布局设置高宽比例
        val screenHeight = Resources.getSystem().displayMetrics.widthPixels * 9 / 16
        val params =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight)
        mBindView.player.setLayoutParams(params)
    }

    override fun initNet() {
        super.initNet()
        val liveTopic = mLiveModel.getLiveTopic(publicID)
        // Each successful emission stores the topic, fills either the booking cover or the player,
        // and builds the pager; a failure only shows the response message.
        liveTopic.observe(this, { resp ->
            if (resp.isSuccess) {
                mLiveTopic = resp
                if (resp.liveStatus == TYPE_SUB) {
                    setSubScribeData(resp)
                } else {
                    setLiveData(resp)
                }
                setFragment(resp)
            } else {
                ToastUtils.showShort(this, resp.msg)
            }
        })
        // The default event fetches the current like count into the like label without registering
        // a like.
        getEvent(EVENT_DEFAULT)
    }

    /**
     * Like events first check AppCache, and a topic already liked on this device returns before
     * any request. Otherwise the observer writes praiseCount into the like label on every
     * response, and for a like also saves the id so the next tap is stopped early.
     */
    private fun getEvent(eventType: Int) {
        if (eventType == EVENT_LIKE) {
            if (AppCache.checkArticleLike(publicID)) {
                ToastUtils.showShort("您已经点过赞了!")
                return
            }
        }
        val liveEvent = mLiveModel.getLiveEvent(publicID, eventType)
        liveEvent.observe(this, {
            if (eventType == EVENT_LIKE) {
                ToastUtils.showShort("点赞成功！")
                AppCache.saveArticleLike(publicID)
            }
            mBindView.textLikeNum.text = "" + it.praiseCount
        })
    }

    private fun setSubScribeData(liveTopic: LiveTopic) {
        mBindView.imageLiveTopic.loadImage(liveTopic.imageUrl)
    }

    private fun setLiveData(liveTopic: LiveTopic) {
        setParentLiveData(liveTopic)

        // Mirrors onBackPressed: in landscape it only turns the screen back to portrait, otherwise
        // it closes the activity.
        mBindView.player.setReturnClickListener {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                finish()
            }
        }
        mBindView.player.setControllerShowTimeoutMs(5 * 1000)

        // The flag is the fullscreen state the player view reports: true requests landscape, false
        // portrait; the resize happens in updatePlayerViewMode when the change reaches
        // onConfigurationChanged.
        mBindView.player.setFullscreenButtonClickListener {
            requestedOrientation = if (it)
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Live topics play the RTMP address; every other non-booking status plays the HLS replay
        // address.
        mVideoUrl = if (liveTopic.liveStatus == TYPE_LIVE)
            liveTopic.rtmpUrl else liveTopic.m3u8ReplayUrl
        Loger.e("123", "mVideoUrl-------" + mVideoUrl + "------------")
        // A new player is built on every call and attached to the view, which is where the
        // lifecycle callbacks find it through getPlayer().
        val player = ExoPlayer.Builder(this).build()

        player.playWhenReady = true
        mBindView.player.player = player
        mBindView.player.player?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                Loger.e("123", "onPlaybackStateChanged===" + playbackState + "===========")
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                Loger.e("123", "onPlayerError===" + error.errorCode + "======" + error.message + "========")
                // Only error code 2000 replaces the view's error text; other errors are logged and
                // keep the default message.
                if (error.errorCode == 2000){
                    mBindView.player.setCustomErrorMessage("资源解析错误！")
                }
            }

            override fun onPlayerErrorChanged(error: PlaybackException?) {
                super.onPlayerErrorChanged(error)
                Loger.e("123", "onPlayerErrorChanged===" + error?.errorCode + "======" + error?.message + "========")
            }

            override fun onIsLoadingChanged(isLoading: Boolean) {
                super.onIsLoadingChanged(isLoading)
                Loger.e("123", "onIsLoadingChanged======" + isLoading + "=====")
            }
        })
        // playWhenReady set above already starts playback once prepared; play() sets the same flag
        // again.
        player.setMediaItem(MediaItem.fromUri(mVideoUrl))
        player.prepare()
        player.play()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Adds two child pages, index 0 and 1, each given the live id, its index and the matching
     * label from tabData, then binds the tab strip to the pager. Called once per successful topic
     * response, and each call creates a fresh adapter.
     */
    private fun setFragment(resp: LiveTopic) {
        viewpagerAdapter = HomeViewPagerAdapter(supportFragmentManager)
        viewpagerAdapter?.let {
            val bundle = Bundle()
            bundle.putInt(IntentKey.INDEX, 0)
            bundle.putInt(IntentKey.LIVE_ID, publicID)
            bundle.putString(IntentKey.TITLE, tabData[0])
            it.addFragment(LiveChildFragment.get(bundle), tabData[0])
        }
        // Copies the shared comment counter, reset to 0 in initView, into the comment count label
        // while this activity is at least started.
        AppThemeModel.liveCommentNum.observe(this, {
            mBindView.textCommentNum.text = "" + it
        })
        viewpagerAdapter?.let {
            val bundle = Bundle()
            bundle.putInt(IntentKey.INDEX, 1)
            bundle.putInt(IntentKey.LIVE_ID, publicID)
            bundle.putString(IntentKey.TITLE, tabData[1])
            it.addFragment(LiveChildFragment.get(bundle), tabData[1])
        }
        mBindView.viewpager.adapter = viewpagerAdapter
        mBindView.tablayout.setViewPager(mBindView.viewpager)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePlayerViewMode()
    }

    private fun updatePlayerViewMode() {
        // Booking layouts hide the player, so rotation leaves their layout alone.
        if (mBindView.player.visibility == View.GONE) {
            return
        }
        val configuration = resources.configuration
        when (configuration.orientation) {
            // Restores the status bar and sets a 16:9 height from ScreenUtils' width, e.g. 9.0 *
            // 1080 / 16 = 607.5, truncated to 607 px; the existing params object is changed in
            // place.
            Configuration.ORIENTATION_PORTRAIT -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                mBindView.player?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                val params = mBindView.player.layoutParams
                params.height = (9.0f * ScreenUtils.getWidth(this) / 16).toInt()
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                // Devices matched by isStrangePhone keep their system bars in landscape; all
                // others get the fullscreen window flag plus sticky immersive flags hiding the
                // status and navigation bars.
                if (!isStrangePhone()) {
                    window.setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                    )
                    mBindView.player.systemUiVisibility =
                        (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                                or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                }
                // On every device the player fills the screen in landscape.
                val params = mBindView.player.layoutParams
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    override fun liveComment(content: String) {
        // Without a logged-in user the comment is dropped and the login screen opens.
        if(getUserInfo() == null) {
           AcRoute.routeLoginActivity(this)
            return
        }
        val data=mLiveModel.postLiveComment(publicID, content)
        // postLiveComment can return null, in which case nothing is observed; the success toast
        // says the comment awaits review, while the log line runs on any response.
        data?.observe(this, Observer {
            if(it.success) {
               ToastUtils.showShort("评论成功,请等待审核!")
            }
            Loger.e("123","live-------评论成功-------------")
        })
    }

    /**
     * Compares Build.DEVICE, ignoring case, against a fixed list of names; two entries also
     * require a matching Build.MANUFACTURER. Only updatePlayerViewMode uses it.
     */
    protected fun isStrangePhone(): Boolean {
        return "mx5".equals(Build.DEVICE, ignoreCase = true)
                || "Redmi Note2".equals(Build.DEVICE, ignoreCase = true)
                || "Z00A_1".equals(Build.DEVICE, ignoreCase = true)
                || "hwH60-L02".equals(Build.DEVICE, ignoreCase = true)
                || "hermes".equals(Build.DEVICE, ignoreCase = true)
                || "V4".equals(Build.DEVICE, ignoreCase = true) && "Meitu".equals(Build.MANUFACTURER, ignoreCase = true)
                || "m1metal".equals(Build.DEVICE, ignoreCase = true) && "Meizu".equals(Build.MANUFACTURER, ignoreCase = true)
    }

    /**
     * Shares nothing until the app config has a web address and the topic has loaded with a title;
     * the link is built from the id, e.g. id 42 gives webUrl + "/live.html?id=42".
     */
    override fun share() {
        val config = AppCache.getConfig()
        if (config == null || config.webUrl == null) {
            return
        }
        if (publicID == 0 || mLiveTopic == null || mLiveTopic?.title == null) {
            return
        }
        val shareInfoBean = ShareInfoBean()
        shareInfoBean.articleTitle =  mLiveTopic?.title
        shareInfoBean.articleID = publicID.toString()
        shareInfoBean.url = config.webUrl + "/live.html?id=" + publicID
        shareInfoBean.articleDesc = mLiveTopic?.description
        ShareHelper.show(this, shareInfoBean)
    }


    override fun onPause() {
        super.onPause()
        // The player calls in these callbacks are guarded by the intent's status or the loaded
        // topic's status, because no player is built when both are booking. The safe call also
        // covers the time before the topic has loaded.
        if (liveStatus != TYPE_SUB || mLiveTopic?.liveStatus != TYPE_SUB) {
            mBindView.player.getPlayer()?.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (liveStatus != TYPE_SUB || mLiveTopic?.liveStatus != TYPE_SUB) {
            mBindView.player.onResume()
            // stop() in onStop leaves the player idle, so prepare() reloads the media item before
            // play() resumes; before setLiveData has run the view has no player and these safe
            // calls do nothing.
            mBindView.player.getPlayer()?.prepare()
            mBindView.player.getPlayer()?.play()
        }
    }

    override fun onStop() {
        super.onStop()
        if (liveStatus != TYPE_SUB || mLiveTopic?.liveStatus != TYPE_SUB) {
            mBindView.player.getPlayer()?.stop()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (liveStatus != TYPE_SUB || mLiveTopic?.liveStatus != TYPE_SUB) {
            // Runs after super.onDestroy; release frees the resources the player has held since
            // setLiveData.
            mBindView.player.getPlayer()?.release()
        }
    }

    /**
     * In landscape a back press only returns to portrait; in portrait finish() is called directly
     * instead of super.
     */
    override fun onBackPressed() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            finish()
        }
    }
}
