/*
 * Shows one media account's page: a header with its name, avatar, description and follow button,
 * above a list of its news items, under a toolbar that fades in as the list scrolls. getIntentData
 * reads the media id. initView sets up the toolbar over the status bar, the header and the
 * adapter. initNet loads the details and the first page. Pull-to-refresh calls initNet again, and
 * the adapter's load-more calls getListData(false). mData is passed to the adapter and is changed
 * in place before each notifyDataSetChanged. The follow button goes through the view model and
 * then posts an AppEvent.MediaSub on EventBus.
 */
package com.obnorel.app.wedia.view

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obnorel.app.R
import com.obnorel.app.app.AppCache
import com.obnorel.app.app.event.AppEvent
import com.obnorel.app.base.view.BaseActivity
import com.obnorel.app.const_.IntentKey
import com.obnorel.app.databinding.ActivityWemediaDetailBinding
import com.obnorel.app.databinding.HeaderWemediaDetailsBinding
import com.obnorel.app.home.model.CommentLikeFavoritiesModel
import com.obnorel.app.route.AcRoute
import com.obnorel.app.utils.loadImageHead
import com.obnorel.app.utils.setLayoutManager
import com.obnorel.app.wedia.adapter.AdapterHelper
import com.obnorel.app.wedia.adapter.MediaNewsAdapter
import com.obnorel.app.wedia.bean.MediaDetailBean
import com.obnorel.app.wedia.bean.MediaNewsListBean
import com.obnorel.app.wedia.model.MediaModel
import com.obnorel.dependencies.Utils.Loger
import com.obnorel.dependencies.Utils.ToastUtils
import org.greenrobot.eventbus.EventBus

class MediaNumDetailsActivity : BaseActivity<ActivityWemediaDetailBinding, MediaModel>() {

    /**
     * Bound in initView, so it is null before that; every header write uses safe calls.
     */
    private var headerBind: HeaderWemediaDetailsBinding? = null
    var mAdapter: MediaNewsAdapter? = null
    /**
     * Used by both the details request and the list request; it is -1 when the intent has no
     * MEDIA_ID extra.
     */
    private var mMediaId = 0
    /**
     * RecyclerView also reports onScrolled with dy 0 after layout. This flag ignores those calls
     * until the first real scroll, so the toolbar keeps the state initView gave it.
     */
    private var isFirst = true
    /**
     * Number of items loaded since the last refresh. getListData uses it to decide whether
     * load-more stays on.
     */
    var dataTotal = 0
    /**
     * Item clicks read mediaID from this list by the clicked position.
     */
    var mData = java.util.ArrayList<MediaNewsListBean.ListBean>()

    /**
     * Class name plus creation time, passed to the adapter and to subMedia to identify this screen
     * instance.
     */
    private var currentKey = javaClass.simpleName + "@" + System.currentTimeMillis()
    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // Throws if the intent is null.
        mMediaId = intent!!.getIntExtra(IntentKey.MEDIA_ID,-1)
    }

    override fun beforeSetContent() {
        super.beforeSetContent()
        // On API 21+ content is laid out under a transparent status bar. On 19–20 only the
        // translucent-status flag is used.
        if (Build.VERSION.SDK_INT >= 21) {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                //内容延伸到状态栏下方
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            //设置状态栏背景透明
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    override fun initView() {
        if (Build.VERSION.SDK_INT >= 19) {
            // mutate() keeps the alpha change off other views that share the same drawable. The
            // toolbar starts fully transparent.
            mBindView.toolbarView.getBackground().mutate().alpha = 0
        }
        // Pads the toolbar by the system status bar height so its content sits below the bar it is
        // drawn under.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            var statusHeight = resources.getDimensionPixelSize(resourceId)
            mBindView.toolbarView.setPadding(0, statusHeight, 0, 0)
        }
        // 25dp converted to pixels and rounded up, for example 75 at density 3. It becomes the
        // header's top padding below.
        val pxPaddingTop = Math.ceil((25 * resources.displayMetrics.density).toDouble())
        val mRectSrc = Rect()
        // Inflated with no parent, then attached as the adapter header at the end of initView.
        headerBind = DataBindingUtil.bind(
            LayoutInflater.from(this)
                .inflate(R.layout.header_wemedia_details, null)
        )

        // Runs after layout so the rect is measured. Its bottom is one of the limits that snap the
        // toolbar alpha to 255.
        mBindView.titleImage.post {
            mBindView.titleImage.getGlobalVisibleRect(mRectSrc)
        }

        mBindView.imageReturn.setOnClickListener {
            finish()
        }

        // Only pull-to-refresh is driven by the refresh layout. Paging uses the adapter's
        // loadMoreModule.
        mBindView.refreshLayout.setEnableRefresh(true)
        mBindView.refreshLayout.setEnableLoadMore(false)
        mBindView.refreshLayout.setOnRefreshListener {
            initNet()
        }

        // The scroll listener casts the layout manager to LinearLayoutManager, so it must be one.
        setLayoutManager(mBindView.recycler, this,0, 0)
        mBindView.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (isFirst && dy == 0) return
                isFirst = false
                val linearLayoutManager =
                    mBindView.recycler.layoutManager as LinearLayoutManager
                val firstVisibileItems = linearLayoutManager.findFirstVisibleItemPosition()
                val itemView = linearLayoutManager.findViewByPosition(firstVisibileItems)

                // 标题栏透明度随滚动距离变化，最大255
                var alpha = firstVisibileItems * itemView!!.height - itemView.top;
                if (alpha >= mRectSrc.bottom || alpha > 255) {
                    alpha = 255
                }
                // Only the two ends change the status bar style and back icon: white icon at 0,
                // black icon with a light status bar at 255. Values in between leave them
                // unchanged.
                if (alpha == 0) {
                    window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    mBindView.imageReturn.setImageDrawable(resources.getDrawable(R.drawable.ic_title_return_white))
                } else if (alpha == 255) {
                    window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    mBindView.imageReturn.setImageDrawable(resources.getDrawable(R.drawable.ic_title_return_black))
                }
                // One alpha drives the toolbar background, the title image opacity and the title
                // text colour together.
                mBindView.toolbarView.getBackground().mutate().alpha = alpha
                mBindView.titleImage.alpha = alpha / 255f
                mBindView.titleText.setTextColor(Color.argb(alpha, 0, 0, 0))
            }
        })
        mAdapter = AdapterHelper().getMediaListAdaper(
            false,
            mCommentLikeFavoritiesModel,
            mViewModel,
            this,
            this,
            currentKey
        )
        mBindView.recycler.adapter = mAdapter
        mAdapter?.setNewInstance(mData)
        // Fetches the next page without clearing the current data.
        mAdapter?.loadMoreModule?.setOnLoadMoreListener { getListData(false) }
        mAdapter?.setOnItemClickListener { _, _, position ->
            AcRoute.routeMediaNewsDetailsActivity(this,mData[position].mediaID)
        }

        headerBind?.frameTopbg?.setPadding(0, (pxPaddingTop).toInt(), 0, 0)
        mAdapter?.addHeaderView(headerBind?.root!!)
    }

    override fun initNet() {
        super.initNet()
        var detailsData = mViewModel.getMediaDetails(mMediaId)
        detailsData.observe(
            this,
            {
                setDetails(it)
            }
        )
        getListData(true)
    }

    fun getListData(refresh: Boolean) {
        val newsList = mViewModel.getMediaNewsList(
            mMediaId,
            0,
            -2,
            refresh,
            false
        )
        newsList.observe(
            this,
            {
                // Both spinners are stopped before the result is checked, so a failed request does
                // not leave them running.
                mBindView.refreshLayout.finishRefresh()
                mAdapter?.loadMoreModule?.loadMoreComplete()
                if (it.isSuccess) {
                    // On failure or a null list, the load-more enabled state is left as it is.
                    if (it.list != null) {
                        if (refresh) {
                            // A refresh restarts the count from this page and drops the old items
                            // before adding the new ones.
                            dataTotal = it.list.size
                            mData.clear()
                        } else {
                            dataTotal += it.list.size
                        }

                        mData.addAll(it.list)
                        mAdapter?.notifyDataSetChanged()

                        // Load-more stays on only while the total is a multiple of 20 and a
                        // load-more page is not empty: 40 keeps it on, 47 turns it off. An empty
                        // refresh (0) also keeps it on.
                        mAdapter?.loadMoreModule?.isEnableLoadMore =
                            dataTotal % 20 == 0 && (refresh || it.list.isNotEmpty())
                    }
                }
            }
        )
    }

    @SuppressLint("ResourceAsColor")
    private fun setDetails(bean: MediaDetailBean) {
        val media = bean.media
        setAttention(media.isSubscribed)
        headerBind?.textName?.text = media.mediaName
        headerBind?.textFullname?.text = media.mediaName
        headerBind?.textDescription?.text =
            if (TextUtils.isEmpty(media.description)) media.shortDescription else media.description
        headerBind?.image?.loadImageHead(bean.media.mediaFace)

        mBindView.titleText.text = media.mediaName
        mBindView.titleImage.loadImageHead(media.mediaFace)

        headerBind?.textFollow?.setOnClickListener {
            // A user who is not logged in gets a prompt and is sent to login instead.
            if (AppCache.user == null) {
                ToastUtils.showShort("请先登录！")
                AcRoute.routeLoginActivity(this)
            } else {
                mViewModel.subMedia(bean.media,currentKey)
                    .observe(this, { addBean ->
                        if (addBean.success){
                            // On success the button is redrawn from bean.media.isSubscribed read
                            // after the call. The same fields are then copied into a MediaSub
                            // event posted on the default EventBus.
                            setAttention(bean.media.isSubscribed)
                            val mediaSub= AppEvent.MediaSub()
                            mediaSub.bean.mediaID=bean.media.mediaID
                            mediaSub.bean.mediaName=bean.media.mediaName
                            mediaSub.bean.isSubscribed=bean.media.isSubscribed
                            mediaSub.bean.mediaFace=bean.media.mediaFace
                            mediaSub.bean.fansCount=bean.media.fansCount
                            EventBus.getDefault().post(mediaSub)
                        } else {
                            Loger.e("123","-----------订阅失败--------------${addBean.msg}}")
                            ToastUtils.showShort(addBean.msg)
                        }
                    })
            }
        }
    }

    @SuppressLint("ResourceAsColor")
    fun setAttention(isSubscribed: Int) {
        // 0 shows the "follow" style; any other value shows "followed".
        if (isSubscribed == 0) {
            headerBind?.textFollow?.setBackground(resources.getDrawable(R.drawable.stroke_long_btn_bg))
            headerBind?.textFollow?.setText("+ 关注")
        } else {
            headerBind?.textFollow?.setBackground(resources.getDrawable(R.drawable.shape_attention_enable_true))
            headerBind?.textFollow?.setText("已关注")
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wemedia_detail
    }

    /**
     * Created lazily on first access, which is when initView builds the adapter, using
     * NewInstanceFactory.
     */
    private val mCommentLikeFavoritiesModel: CommentLikeFavoritiesModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(CommentLikeFavoritiesModel::class.java)
    }

}
