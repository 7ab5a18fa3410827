/*
 * Base activity for detail screens that wires a title bar (voice, more) and a bottom bar (back,
 * comment, like, collect, share) to the shared CommentLikeFavoritiesModel. Subclasses choose the
 * content kind through getType(). Each action branches on that value: 0 article, 1 live, 2 media,
 * and 3, which skips like and collect state. initView finds the bottom-bar views and loads like
 * and collect state. initNet fetches details, then attaches click listeners and looks up voice
 * content. Comment text flows from a bottom dialog into comment(), and two-finger pinches change
 * the web font size through JavaScript.
 */
package com.obnorel.app.news.base

import android.app.Dialog
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.just.agentweb.AgentWeb
import com.obnorel.app.R
import com.obnorel.app.app.AppCache
import com.obnorel.app.app.Myapp
import com.obnorel.app.app.VoiceBroadcastUtils
import com.obnorel.app.base.view.BaseActivity
import com.obnorel.app.const_.FONT_DATA
import com.obnorel.app.const_.FONT_SIZE
import com.obnorel.app.databinding.LayoutDialogBottomCommentBinding
import com.obnorel.app.delegate.WebDelegate
import com.obnorel.app.home.bean.Article
import com.obnorel.app.home.bean.media.EventBean
import com.obnorel.app.home.interface_.CommentLikeFavorities
import com.obnorel.app.home.listener.CustomTextWatcher
import com.obnorel.app.home.model.CommentLikeFavoritiesModel
import com.obnorel.app.live.bean.LiveTopic
import com.obnorel.app.news.ImageActivity
import com.obnorel.app.route.AcRoute
import com.obnorel.app.wedia.bean.MediaBean
import com.obnorel.app.wedia.model.MediaModel
import com.obnorel.dependencies.Utils.DialogHelper
import com.obnorel.dependencies.Utils.ToastUtils
import kotlin.math.sqrt

abstract class CommentLikeFavoritiesBaseActivity<T : ViewDataBinding, VM : ViewModel> :
    BaseActivity<T, CommentLikeFavoritiesModel>(), CommentLikeFavorities {

    /**
     * Rebound each time showCommentDialog inflates a dialog, so the text watcher and the publish
     * handler read the edit text of the dialog now showing.
     */
    var dialogBinding: LayoutDialogBottomCommentBinding? = null

    /**
     * Id of the shown item, sent with every view-model call; for type 1, initNet replaces it with
     * the live topic's liveID.
     */
    open var publicID = 0
    /**
     * Last collect state reported by the server; collect() receives it and flips it only on a
     * successful reply.
     */
    private var isFavorite = false
    open var liveStatus = 0
    protected var mImageBottomBack: View? = null
    private var mLinearComment: View? = null
    private var mImageVoice: ImageView? = null
    private var mImageCollect: ImageView? = null
    private var mImageLike: ImageView? = null
    private var mImageComment: ImageView? = null
    private var mImageShare: ImageView? = null
    private var mTextCollectNum: TextView? = null
    private var mTextLikeNum: TextView? = null
    private var mTextCommentNum: TextView? = null
    private var mArticleEvent: EventBean? = null
    /**
     * Read from app resources when the activity is constructed; passed to WebDelegate.getShareInfo
     * from the more button.
     */
    open var defaultShareTitle: String = Myapp.app.getString(R.string.app_name)
    open var article: Article? = null
    private var mediaBean: MediaBean? = null
    private var bottomParent: ConstraintLayout? = null
    private var dialog: Dialog? = null
    /**
     * Pixel distance between the two pointers when the second finger lifts; compared with
     * downLength to pick the zoom direction.
     */
    private var upLength = 0.0
    private var downLength = 0.0
    /**
     * Filled only by setParentLiveData; while it is null, initNet does nothing for type 1.
     */
    private var mLiveTopic: LiveTopic? = null

    override fun initTitle() {
        super.initTitle()
        mImageVoice = findViewById(R.id.image_voice)
        val mImageMore = findViewById<ImageView>(R.id.image_more)

        // The voice button starts hidden; getVoiceNet shows it later only when voice content is
        // non-empty.
        mImageVoice?.visibility = View.INVISIBLE
        mImageMore?.visibility = View.VISIBLE

        mImageVoice?.setOnClickListener {
            // Type maps 0 to 0, 2 to 1 and anything else to -1, the same mapping getVoiceNet uses;
            // for example getType() 2 sends type 1.
            val mMap =
                hashMapOf<String, Any>(
                    "type" to (if (getType() == 0) 0 else if (getType() == 2) 1 else -1),
                    "cid" to (article?.columnID ?: 0),
                    "aid" to publicID
                )
            VoiceBroadcastUtils.start(mMap)
        }
        mImageMore?.setOnClickListener {
            // Does nothing unless a subclass returns a web view, because the default
            // getBaseWebView returns null; tag is 1 only for media.
            getBaseWebView()?.let {
                WebDelegate.getShareInfo(
                    this, it.webCreator.webView, defaultShareTitle, publicID, tag = if (getType() == 2) 1 else 0
                )
            }
        }

        // Type 1 has no branch, so it keeps the visibility set above: voice invisible, more
        // visible.
        when (getType()) {
            0 -> {
                mImageVoice?.visibility = View.VISIBLE
                mImageMore?.visibility = View.VISIBLE
            }
            //直播
            1 -> {

            }
            2 -> {
                mImageVoice?.visibility = View.VISIBLE
                mImageMore?.visibility = View.VISIBLE
            }
            3 -> {
                mImageVoice?.visibility = View.INVISIBLE
                mImageMore?.visibility = View.VISIBLE
            }
        }
    }

    override fun initNet() {
        super.initNet()
        when (getType()) {
            0 -> {
                // Fills the counters from the article, with the collect counter showing
                // countShareClick. Listeners, the child hook and the voice lookup run after
                // article is set, because getVoiceNet reads article's columnID.
                this.mViewModel.getArticleDetails(publicID).observe(this, Observer {
                    article = it
                    mTextCollectNum?.text = it.countShareClick.toString()
                    mTextLikeNum?.text = it.countPraise.toString()
                    mTextCommentNum?.text = it.countDiscuss.toString()
                    initViewClick()
                    initChildView()
                    getVoiceNet()
                })
            }
            2 -> {
                // Obtains MediaModel from its own provider with NewInstanceFactory and keeps only
                // the media field; the counters are not filled for media.
                ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(MediaModel::class.java)
                    .getMediaDetails(publicID).observe(this, Observer {
                        mediaBean = it.media
                        initViewClick()
                        getVoiceNet()
                    })
            }
            1 -> { //直播
                if (mLiveTopic == null) {
                    return
                }
                // The live id becomes publicID before listeners are attached, so comment, like and
                // collect target the live topic.
                publicID = mLiveTopic?.liveID ?: 0
                initViewClick()
            }
        }
    }

    override fun initView() {
        // Base setup runs before the bottom views are looked up, and the views are found before
        // the like and collect state calls, which set their icons.
        super.initView()
        initTargetView()
        getCollectState()
        checkLikeState()
    }

    /**
     * Can run several times, once per observer emission and from setParentLiveData;
     * setOnClickListener replaces the previous listener, so clicks are never handled twice.
     */
    private fun initViewClick() {

        mImageBottomBack?.setOnClickListener {
            finish()
        }

        mLinearComment?.setOnClickListener {
            showCommentDialog()
        }

        mImageComment?.setOnClickListener {
            // ImageActivity opens the comment page in a link activity, or the login screen if no
            // user is cached; other screens call viewComment() inside their page web view.
            when (this) {
                is ImageActivity -> {
                    if (AppCache.getUser() != null) {
                        AcRoute.routeLinkActivity(this,
                            AppCache.getConfig()?.webUrl + "/app/html/comment.html?id=" + publicID)
                    } else {
                        AcRoute.routeLoginActivity(this)
                    }
                }
                else -> {
                    getBaseWebView()?.let {
                        it.jsAccessEntrace?.callJs("viewComment${"()"}")
                    }
                }
            }
        }

        mImageLike?.setOnClickListener {
            like()
        }

        mImageCollect?.setOnClickListener {
            // Passes the current state; collect() decides the opposite action and updates
            // isFavorite on success.
            collect(isFavorite)
        }

        mImageShare?.setOnClickListener {
            share()
        }
    }


    /**
     * Like state comes only from the local AppCache record, not from the server. ImageActivity
     * gets the night-style empty icon.
     */
    private fun checkLikeState() {
        if (3 == getType()) {
            return
        }
        mImageLike?.setImageResource(if (AppCache.checkArticleLike(publicID)) R.drawable.icon_like_true else if (this is ImageActivity) R.drawable.icon_like_night_false else R.drawable.icon_like_false)
    }

    /**
     * Runs only for a logged-in user and a type other than 3; otherwise the collect icon keeps its
     * layout default.
     */
    private fun getCollectState() {
        if (getUserInfo() == null) {
            return
        }
        if (3 == getType()) {
            return
        }
        mViewModel.isCollect(publicID, getType(), mUid).observe(this, Observer {
            isFavorite = it.isIsFavorite
            setCollectImage(isFavorite)
        })
    }

    private fun setLikeImage(like: Boolean) {
        mImageLike?.setImageResource(if (like) R.drawable.icon_like_true else if (this is ImageActivity) R.drawable.icon_like_night_false else R.drawable.icon_like_false)
    }

    private fun setCollectImage(collect: Boolean) {
        mImageCollect?.setImageResource(if (collect) R.drawable.icon_collect_true else if (this is ImageActivity) R.drawable.icon_collect_night_false else R.drawable.icon_collect_false)
    }

    private fun initTargetView() {
        // Returns early when the layout has no R.id.bottom, leaving every bottom view null; the
        // null-safe calls elsewhere then do nothing.
        bottomParent = findViewById<ConstraintLayout>(R.id.bottom) ?: return
        mImageBottomBack = bottomParent?.findViewById(R.id.image_bottom_back)
        mLinearComment = bottomParent?.findViewById(R.id.linear_comment)
        mImageCollect = bottomParent?.findViewById(R.id.image_collect)
        mTextCollectNum = bottomParent?.findViewById(R.id.text_collect_num)
        mImageLike = bottomParent?.findViewById(R.id.image_like)
        mTextLikeNum = bottomParent?.findViewById(R.id.text_like_num)
        mImageComment = bottomParent?.findViewById(R.id.image_comment)
        mTextCommentNum = bottomParent?.findViewById(R.id.text_comment_num)
        mImageShare = bottomParent?.findViewById(R.id.image_share)

        // The like button and count are visible only in ImageActivity; every other screen hides
        // them.
        if (this is ImageActivity) {
            mImageLike?.visibility = View.VISIBLE
            mTextLikeNum?.visibility = View.VISIBLE
        } else if (getType() == 2) {
            mImageLike?.visibility = View.GONE
            mTextLikeNum?.visibility = View.GONE
        } else {
            mImageLike?.visibility = View.GONE
            mTextLikeNum?.visibility = View.GONE
        }
    }

    /**
     *显示评论对话框
     */
    private fun showCommentDialog() {
        // Builds a new bottom dialog on each call, replacing the previous reference in dialog.
        dialog = DialogHelper().init(
            this@CommentLikeFavoritiesBaseActivity, R.style.DialogTheme
        ).setLayout(R.layout.layout_dialog_bottom_comment, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setGravity(Gravity.BOTTOM).setView {
                dialogBinding = DataBindingUtil.bind<LayoutDialogBottomCommentBinding>(it)
                dialogBinding?.editComment?.addTextChangedListener(object :
                    CustomTextWatcher() {
                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                        // The publish button is enabled only while the field holds at least one
                        // character.
                        dialogBinding?.textPublish?.isEnabled = !TextUtils.isEmpty(s.toString())
                    }
                })
            }.setAnimations(true).setViewClickReturnHelper { view, viewId ->
                when (viewId) {
                    R.id.text_cancel -> {
                        dialog?.dismiss()
                    }
                    R.id.text_publish -> {
                        // Trimmed, so whitespace-only input is rejected here even though the
                        // watcher enabled the button; for example "  " shows the toast and keeps
                        // the dialog open.
                        val content = dialogBinding?.editComment?.text.toString().trim()
                        when (TextUtils.isEmpty(content)) {
                            true -> {
                                ToastUtils.showShort("请输入评论内容！")
                                return@setViewClickReturnHelper
                            }
                            // This dialog always passes -1 as parentID.
                            false -> comment(-1, content)
                        }
                    }
                }
            }.show()
    }

    /**
     * Requires a cached user and otherwise routes to login. Types 0 and 2 post to the server and
     * dismiss the dialog on any reply. Type 1 hands the text to liveComment and dismisses
     * immediately. Type 3 matches no branch, so the dialog stays open.
     */
    override fun comment(parentID: Int, content: String) {
        if (AppCache.getUser() == null) {
            AcRoute.routeLoginActivity(this)
            return
        }
        when (getType()) {
            0 -> {
                this.mViewModel.comment(publicID, getType(), parentID, content).observe(this, Observer {
                    ToastUtils.showShort(if (it.success) "您的评论已提交，正在等待审核!" else it.msg)
                    dialog?.dismiss()
                })
            }
            1 -> {
                liveComment(content)
                dialog?.dismiss()
            }
            2 -> {
                this.mViewModel.mediaComment(publicID, parentID, content).observe(this, Observer {
                    ToastUtils.showShort(if (it.success) "您的评论已提交，正在等待审核!" else it.msg)
                    dialog?.dismiss()
                })
            }
        }
    }

    /**
     * Empty hook; live subclasses override it to send the text their own way.
     */
    open fun liveComment(content: String) {

    }

    override fun like() {
        // The duplicate check is local only, so clearing AppCache allows another like request.
        if (AppCache.checkArticleLike(publicID)) {
            ToastUtils.showShort("您已经点过赞了!")
            return
        }

        // Event code 2 is sent with the id and type. On success, the server's countPraise replaces
        // the counter and the like is saved locally, so checkLikeState shows the filled icon next
        // time. A failed reply shows nothing.
        this.mViewModel.updateEvent(publicID, getType(), 2)
            .observe(this, Observer {
                if (it.success) {
                    ToastUtils.showShort("点赞成功！")
                    mTextLikeNum?.text = it.countPraise.toString()
                    setLikeImage(true)
                    AppCache.saveArticleLike(publicID)
                }
            })
    }

    /**
     * collectState is the state before the click, and the request toggles it. On success, the
     * article's collect counter is adjusted locally by one instead of being refetched, for example
     * 5 becomes 6 on collect.
     */
    override fun collect(collectState: Boolean) {
        if (AppCache.getUser() == null) {
            AcRoute.routeLoginActivity(this)
            return
        }
        mViewModel.collectOrCancel(publicID, getType(), collectState).observe(this, Observer {
            if (it.success) {
                isFavorite = !collectState
                if (isFavorite) {
                    setCollectImage(isFavorite) //收藏
                    article?.countShareClick = article?.countShareClick?.plus(1)!!
                } else {
                    setCollectImage(isFavorite)
                    article?.countShareClick = article?.countShareClick?.minus(1)!!
                }
                article?.let { a -> mTextCollectNum?.text = a.countShareClick.toString() }
            }
            // Runs on failure too. With an empty server message, isFavorite is unchanged on
            // failure, so the text reflects the old state.
            ToastUtils.showShort(if (TextUtils.isEmpty(it.msg)) (if (isFavorite) "收藏成功" else "取消收藏") else it.msg)
        })
    }

    override fun share() {

    }

    /**
     * Hook called after article details arrive, for type 0 only.
     */
    open fun initChildView() {

    }

    /**
     * Default null turns off sharing from the more button, the in-page comment call and the
     * JavaScript font zoom.
     */
    open fun getBaseWebView(): AgentWeb? {
        return null
    }

    open fun getCid(): Int {
        return 0
    }

    abstract fun getType(): Int

    /**
     * Stores the topic and re-attaches listeners; publicID is taken from the topic only inside
     * initNet.
     */
    fun setParentLiveData(liveTopic: LiveTopic) {
        mLiveTopic = liveTopic
        initViewClick()
    }

    override fun setTitleText(): String {
        return "i自然"
    }

    override fun getCurrentUrl(): String {
        return ""
    }

     fun getVoiceNet(){
         // For media, article is null, so the column id sent is 0.
         mViewModel.getVoiceContent(if (getType() == 0) 0 else if (getType() == 2) 1 else -1, article?.columnID ?: 0, publicID)
             .observe(this) { bean ->
                 mImageVoice?.visibility =
                     if (TextUtils.isEmpty(bean.content)) View.INVISIBLE else View.VISIBLE
             }
     }

    /**
     * Pinch handling is active only when getCurrentUrl is non-empty, and the default returns "".
     * Every event still reaches super afterwards.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (TextUtils.isEmpty(getCurrentUrl())) {
            return super.dispatchTouchEvent(ev)
        }
        // Masking drops the pointer-index bits, so pointer-down and pointer-up match whichever
        // finger changed.
        when (ev!!.action and MotionEvent.ACTION_MASK) {
            //两指缩放
            MotionEvent.ACTION_POINTER_DOWN -> {
                // A count of 2 on pointer-down means the second finger just landed.
                if (ev.pointerCount == 2) {
                    downLength = getDistance(ev)
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // On pointer-up the count still includes the lifting finger, so 2 means one of two
                // fingers is leaving.
                if (ev.pointerCount == 2) {
                    upLength = getDistance(ev)
                    var fontSize = AppCache.getContentFontSize()
                    // A spread of more than 100 px grows the font by one step, for example 150
                    // down and 300 up gives +150, so size 1 becomes 2. Sizes stay within 0 to 3,
                    // and at either end only a toast appears.
                    if (upLength - downLength > 100) {
                        if (fontSize < 3) {
                            getBaseWebView()?.let {
                                // Pre-increment, so the new size is both sent to the page and
                                // saved below.
                                it.jsAccessEntrace?.callJs("zoomFont${"('" + FONT_SIZE[++fontSize] + "')"}")
                            }
                            ToastUtils.showShort(resources.getString(R.string.detail_cur_fontsize) + FONT_DATA[fontSize])
                            AppCache.setContentFontSize(fontSize)
                        } else if (fontSize == 3) {
                            ToastUtils.showShort(resources.getString(R.string.detail_cur_fontsize_big))
                        }
                    } else if (upLength - downLength < -100) {
                        if (fontSize > 0) {
                            getBaseWebView()?.let {
                                // Pre-decrement, so the smaller size is sent to the page and saved
                                // below.
                                it.jsAccessEntrace?.callJs("zoomFont${"('" + FONT_SIZE[--fontSize] + "')"}")
                            }
                            ToastUtils.showShort(resources.getString(R.string.detail_cur_fontsize) + FONT_DATA[fontSize])
                            AppCache.setContentFontSize(fontSize)
                        } else if (fontSize == 0) {
                            ToastUtils.showShort(resources.getString(R.string.detail_cur_fontsize_smaill))
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Straight-line distance between pointers 0 and 1; the callers invoke it only when two
     * pointers are present.
     */
    open fun getDistance(event: MotionEvent): Double {
        val x = event.getX(0) - event.getX(1)
        val y = event.getY(0) - event.getY(1)
        return sqrt((x * x + y * y).toDouble())
    }
}
