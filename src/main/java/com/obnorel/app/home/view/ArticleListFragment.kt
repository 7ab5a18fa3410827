/*
 * Shows a refreshable, paged list of articles for one column, or the user's subscribed, liked or
 * collected articles, chosen by the type argument (the MODEL_ constants). initView builds
 * PicSetAdapter_1 or NewsAdapter over the shared mData list and wires refresh, load-more and click
 * handling; initNet then calls getNet. getNet's observers fill mData and, for column responses,
 * may add header views: a top banner in slot 0, a headline flipper in slot 1 and a headline banner
 * in slot 2. Each column response is routed by its column id. A year-query mode (isQuery) makes
 * refresh and load-more rerun queryArticleByYear instead.
 */
package com.obnorel.app.home.view

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import cn.jzvd.Jzvd

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.app.AppCache
import com.obnorel.app.app.model.AppThemeModel
import com.obnorel.app.base.view.BaseLazyFragment
import com.obnorel.app.const_.CID_BDC
import com.obnorel.app.const_.CID_FZZR
import com.obnorel.app.const_.CID_GDBH
import com.obnorel.app.const_.CNAME_BDC
import com.obnorel.app.const_.CNAME_FZZR
import com.obnorel.app.const_.CNAME_GDBH
import com.obnorel.app.const_.IntentKey
import com.obnorel.app.databinding.FragmentArticlelistBinding
import com.obnorel.app.helper.OptionPickerHelper
import com.obnorel.app.home.adapter.CustomBannerAdapter
import com.obnorel.app.home.adapter.NatureHeadLinesBannerAdapter
import com.obnorel.app.home.adapter.NewsAdapter
import com.obnorel.app.home.adapter.PicSetAdapter_1
import com.obnorel.app.home.bean.Article
import com.obnorel.app.home.bean.ArticleList
import com.obnorel.app.home.bean.ColumnBean
import com.obnorel.app.home.bean.media.EventBean
import com.obnorel.app.home.listener.AdapterClickChildViewListener
import com.obnorel.app.home.listener.AnimationListenerAdapter
import com.obnorel.app.home.listener.VideoChildAttachStateChangeListener
import com.obnorel.app.home.model.ArticleListModel
import com.obnorel.app.home.model.CommentLikeFavoritiesModel
import com.obnorel.app.home.model.HomeViewModel
import com.obnorel.app.news.NewsDetailsActivity
import com.obnorel.app.route.AcRoute
import com.obnorel.app.umeng.ShareHelper
import com.obnorel.app.utils.AppFontUtils
import com.obnorel.app.utils.setLayoutManager
import com.obnorel.app.wedia.model.MediaModel
import com.obnorel.app.widget.CustomIndicator
import com.obnorel.dependencies.Utils.DialogHelper
import com.obnorel.dependencies.Utils.DisplayUtil
import com.obnorel.dependencies.Utils.Loger
import com.obnorel.dependencies.Utils.ToastUtils
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig

import java.text.SimpleDateFormat
import java.util.Date

const val LEVEL_NORMAL = 0
const val LEVEL_GRANDSON = 1

/**
 * The type argument is compared with these values in initView, to pick the adapter, and in getNet,
 * to pick the loader.
 */
const val MODEL_NORMAL = 0
const val MODEL_IMAGE = 1
const val MODEL_SUB_ARTICLES = 2
const val MODEL_LIKE_ARTICLES = 3
const val MODEL_COLLECT_ARTICLES = 4


class ArticleListFragment : BaseLazyFragment<FragmentArticlelistBinding, ArticleListModel>() {
    private var specialTitleLayout: View? = null

    /**
     * Counts items received from the server since the last refresh, not counting placeholder items
     * inserted locally. Load-more stays enabled only while it is a multiple of 20: 40 keeps it on,
     * 37 turns it off.
     */
    private var dataTotal = 0
    private var mTextTopIndicator: TextView? = null
    /**
     * Set through setStatusBarColor; initBanner checks isInitialized before invoking it, so
     * leaving it unset is allowed.
     */
    lateinit var mListenerStatusBar: (Color: Int, white: Boolean) -> Unit
    /**
     * The same list instance is handed to the adapter by setNewInstance. getNet mutates it in
     * place and then notifies the adapter.
     */
    private var mData = ArrayList<Article>()
    private lateinit var mediaModel: MediaModel
    lateinit var headerLayout: View
    private lateinit var mCommentLikeFavoritiesModel: CommentLikeFavoritiesModel
    lateinit var adapter: BaseQuickAdapter<Article, BaseViewHolder>
    lateinit var bannerView: Banner<Article, CustomBannerAdapter>

    private var flipper: ViewFlipper? = null
    private var textNews: TextView? = null
    private var textTop: TextView? = null

    /**自然头条数据 */
    private var mNatureHeadLineData: ArrayList<Article>? = null

    private var mColumn: ColumnBean? = null
    private var mCid = 0
    private var index = -1
    private var title: String = ""
    private var type = 0

    private val picKerHelper by lazy { OptionPickerHelper() }

    /**
     * Scoped to the host activity, so recommendID is shared with other fragments of that activity.
     */
    private val homeViewModel: HomeViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            HomeViewModel::class.java
        )
    }

    fun setStatusBarColor(listener: ((Color: Int, fragmentColorStatusBar: Boolean) -> Unit)) {
        mListenerStatusBar = listener
    }

    override fun getBundle(arguments: Bundle?) {
        super.getBundle(arguments)
        // The cast allows a missing column. The arguments Bundle must be non-null by the INDEX
        // line: the !! throws otherwise, and the lines after it rely on that.
        mColumn = arguments?.getSerializable(IntentKey.DATA) as ColumnBean?
        mCid = arguments?.getInt(IntentKey.CID, 0) ?: 0
        index = arguments?.getInt(IntentKey.INDEX)!!
        type = arguments.getInt(IntentKey.TYPE)
        title = arguments.getString(IntentKey.TITLE, "")
    }

    /**
     * True when this fragment's column id equals the activity-wide recommend id. It gates the
     * home-only headers and the scroll forwarding.
     */
    private fun isHome(): Boolean {
        return homeViewModel.recommendID == mCid
    }

    private fun isGrandSonColumn(): Boolean {
        // True only for a column at child level 1 whose name equals one of the two literals; the
        // result is passed to getAllNews.
        if (mColumn != null && mColumn?.childLevel == 1) {
            if (mColumn?.columnName.equals("首页") || mColumn?.columnName.equals("全部")) {
                return true
            }
        }
        return false
    }

    override fun initView() {
        super.initView()
        Loger.e("123", "initView--" + mColumn?.columnName + "--------------")
        mBindView.refreshLayout.setOnRefreshListener {
            // While a year query is active, pull-to-refresh reruns it instead of reloading the
            // first page.
            if (isQuery) {
                query(queryYear ?: "")
            } else {
                getNet(true, isHome())
            }
        }
        mBindView.refreshLayout.setEnableLoadMore(false)
        //点击监听
        val eventListener = object : AdapterClickChildViewListener<Article> {
            override fun onClick(adapter: BaseQuickAdapter<Article, BaseViewHolder>, position: Int, article: Article, event: Int) {
                dispatchClickEvent(adapter, position, article, event)
            }
        }
        // MODEL_IMAGE gets the picture-set adapter; every other type gets NewsAdapter.
        adapter = if (type == MODEL_IMAGE) {
            PicSetAdapter_1("", eventListener).setLayoutManager(mActivity, mBindView.recycler)
        } else {
            NewsAdapter(title, type, mCid, eventListener, null).setLayoutManager(mActivity, mBindView.recycler)
        }
        //专题标题
        if (title == "专题") {
            // The special-topic header is added only for that title; tapping it opens the year
            // dialog.
            specialTitleLayout = LayoutInflater.from(context)
                .inflate(R.layout.speicla_title, mBindView.framelayoutHeader, true)
            specialTitle = specialTitleLayout?.findViewById(R.id.text_title)
            specialTitleSelectText = specialTitleLayout?.findViewById(R.id.text_time_select)
            specialTitleLayout?.setOnClickListener {
                showTimeSelectDialog()
            }
        }
        // Tapping the empty view retries the same way a pull-to-refresh does.
        adapter.emptyLayout?.setOnClickListener {
            if (isQuery) {
                query(queryYear ?: "")
            } else {
                getNet(true, isHome())
            }
        }
        adapter.setNewInstance(mData)
        // Items carrying CID_FZZR, CID_BDC or CID_GDBH as column id, such as the placeholders
        // built below, open the column screen for that id instead of a detail page.
        adapter.setOnItemClickListener { adapter, view, position ->
            //固定本部查看详情无文章ID
            if (mData[position].getColumnID() != CID_FZZR && mData[position].getColumnID() != CID_BDC && mData[position].getColumnID() != CID_GDBH) {
                // In query mode, the fileID is copied into linkID before the article reaches
                // routeDetail.
                if (isQuery) {
                    mData[position].setLinkID(mData[position].getFileID())
                }
                AcRoute.routeDetail(
                    mActivity, mData[position]
                )
            } else {
                AcRoute.routeAnotherColumnAc(activity as Activity, mData[position].getColumnID())
            }
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            if (isQuery) {
                query(queryYear ?: "")
            } else {
                getNet(false, isHome())
            }
        }

        // Scroll deltas reach NewsAdapter.scrollChild only on the home column and while neither
        // refresh nor load-more is running. The cast requires the home column to use NewsAdapter,
        // that is, a type other than MODEL_IMAGE.
        mBindView.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (isHome() && !mBindView.refreshLayout.isRefreshing() && !mBindView.refreshLayout.isLoading()) {
                    (adapter as NewsAdapter).scrollChild(dy, dx)
                }
            }
        })
        mBindView.recycler.addOnChildAttachStateChangeListener(
                VideoChildAttachStateChangeListener()
        )

        // On each theme change, recolors the header views if a theme is set, rebuilds the headline
        // banner from the cached data, and redraws the list.
        AppThemeModel.appThemeModel.observe(this, {
            value ->
            if (AppThemeModel.getTheme() != null) {
                textTop?.setTextColor(AppThemeModel.getThemeColor())
                textNews?.let { AppThemeModel.setDrawable(it) }
                adapter.emptyLayout?.findViewById<View>(R.id.image_empty)?.setBackgroundColor(AppThemeModel.getThemeColor())
                adapter.emptyLayout?.findViewById<TextView>(R.id.text_tip)?.setTextColor(AppThemeModel.getThemeColor())
            }
            mNatureHeadLineData?.let { initNatureHeadLines(it) }
            adapter.notifyDataSetChanged()
        })
    }

    /**
     * Handles child-view events from the adapter: 1 opens the detail screen by fileID, 2 likes the
     * article, and 3 opens sharing. Any other value is ignored.
     */
    private fun dispatchClickEvent(adapter: BaseQuickAdapter<Article, BaseViewHolder>, position: Int, article: Article, viewId: Int) {
        when (viewId) {
            1 -> {
                val intent = Intent(activity, NewsDetailsActivity::class.java)
                intent.putExtra(IntentKey.AID, article.fileID)
                intent.putExtra(IntentKey.TAG_BOOLEAN, true)
                intent.putExtra(IntentKey.DETAIL_TYPE, 0)
                mActivity.startActivity(intent)
            }
            // A like is sent only if AppCache has not recorded one for this fileID. On response,
            // the cache is updated and the count is raised locally by one.
            // mCommentLikeFavoritiesModel must already be set by initNet.
            2 ->
                if (AppCache.checkArticleLike(article.fileID)) {
                    ToastUtils.showShort("您已经点过赞了!")
                } else {
                    mCommentLikeFavoritiesModel.updateEvent(article.fileID, 0, 2).observe(this) { likeCount: EventBean ->
                        AppCache.saveArticleLike(article.fileID)
                        article.countPraise += 1
                        adapter.notifyItemChanged(position)
                        ToastUtils.showShort("点赞成功！")
                    }
                }
            3 -> ShareHelper.show(mActivity, article)
        }
    }

    private fun initBanner(topArray: ArrayList<Article>) {
        // The banner height is the screen width divided by a ratio read from a string resource:
        // 1080 px with a ratio of 2 gives 540 px. The special-topic title uses its own ratio.
        headerLayout = layoutInflater.inflate(R.layout.home_header_layout, null)
        bannerView = headerLayout.findViewById(R.id.banner)
        val ratioString = if (title == "专题") {
            resources.getString(R.string.special_image_ratio)
        } else {
            resources.getString(R.string.home_banner_ratio)
        }
        val ratio = ratioString.toFloat()
        bannerView.layoutParams.height = (DisplayUtil.getRealScreenWidth(mActivity) / ratio).toInt()
        val bannerAdapter = CustomBannerAdapter(mActivity, topArray, isHome(), ratio)
        // Banner colour changes are forwarded to the status bar listener only when one has been
        // set.
        bannerAdapter.setFragmentStatusBarColor { color, fragmentColorStatusBar ->
            if (this::mListenerStatusBar.isInitialized) {
                mListenerStatusBar.invoke(color, fragmentColorStatusBar)
            }
        }
        bannerAdapter.setOnBannerListener { data, position ->
            if (data != null) {
                AcRoute.routeDetail(
                    mActivity, data
                )
            }
        }

        bannerView.addBannerLifecycleObserver(this)
                .setAdapter(bannerAdapter)
                .setIndicator(CustomIndicator(mActivity))
                .setIndicatorWidth(17, 20)
                .setIndicatorHeight(8)
                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                .setIndicatorSelectedColorRes(R.color.home_tab_color)
                .setIndicatorMargins(IndicatorConfig.Margins(30, 30, 40, 50))
                .setIndicatorSpace(10)
        // removeAllHeaderView drops every header, including any flipper or headline header added
        // earlier, and leaves only the banner in slot 0.
        adapter.removeAllHeaderView()
        adapter.addHeaderView(headerLayout, 0)
    }

    private fun initTopView() {
        // The flipper header exists only on the home column. It is added at slot 1 and filled
        // later by initImportantViewData.
        if (!isHome()) return
        val layout = layoutInflater.inflate(R.layout.header_flipper_news, null)
        textTop = layout.findViewById(R.id.text_top)
        textNews = layout.findViewById(R.id.text_news)
        if (AppThemeModel.getTheme() != null) {
            textTop?.setTextColor(AppThemeModel.getThemeColor())
            textNews?.let { AppThemeModel.setDrawable(it) }
        }
        mTextTopIndicator = layout.findViewById(R.id.text_indicator)
        flipper = layout.findViewById(R.id.viewflipper) //滚动新闻
        flipper?.removeAllViews()
        adapter.addHeaderView(layout, 1)
    }

    /**
     * 加载自然头条
     *
     * @param topArray
     */
    private fun initNatureHeadLines(topArray: ArrayList<Article>) {
        // Stored before the isHome check, so a later theme change can rebuild the banner from it.
        mNatureHeadLineData = topArray
        // Slot 2 holds the headline banner. Removing it first makes a repeated call replace that
        // banner instead of stacking another.
        if ((adapter.headerLayout?.childCount ?: 0) >= 3) adapter.headerLayout?.removeViewAt(2)
        if (!isHome()) return
        val layout = layoutInflater.inflate(R.layout.home_headerline_layout, null)
        layout.findViewById<ImageView>(R.id.img)?.setBackgroundColor(AppThemeModel.getThemeColor())
        val banner: Banner<Article, NatureHeadLinesBannerAdapter> = layout.findViewById(R.id.environment_top_banner)
        // A fixed 170dp height. The banner does not auto-loop, and its selected-indicator colour
        // comes from the current theme.
        banner.layoutParams.height = DisplayUtil.dip2px(mActivity, 170f)
        val natureAdapter = NatureHeadLinesBannerAdapter(mActivity, topArray)
        natureAdapter.setOnBannerListener { data, position ->
            if (data != null) {
                AcRoute.routeDetail(
                        mActivity, data
                )
            }
        }
        banner.addBannerLifecycleObserver(this)
                .isAutoLoop(false)
                .setAdapter(natureAdapter)
                .setIndicator(CustomIndicator(mActivity))
                .setIndicatorWidth(17, 20)
                .setIndicatorHeight(8)
                .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                .setIndicatorNormalColorRes(R.color.login_gray)
                .setIndicatorSelectedColor(Color.parseColor(AppThemeModel.getThemeColorString()))
                .setIndicatorMargins(IndicatorConfig.Margins(30, 30, 40, 0))
                .setIndicatorSpace(10)
        adapter.addHeaderView(layout, 2)
    }

    override fun initNet() {
        // getNet is called before the two view models are created. Only like clicks use
        // mCommentLikeFavoritiesModel, so it must be in place before the user taps like.
        getNet(true, isHome())
        mCommentLikeFavoritiesModel = ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(CommentLikeFavoritiesModel::class.java)
        mediaModel = ViewModelProvider(
                this,
                ViewModelProvider.NewInstanceFactory()
        ).get(MediaModel::class.java)
        // Only NewsAdapter receives the media model.
        if (adapter is NewsAdapter) {
            (adapter as NewsAdapter).setRecommendModel(mediaModel)
        }
    }

    /**
     * With update true, the first page replaces mData; with false, the next page is appended. The
     * loader is chosen by type.
     */
    fun getNet(update: Boolean, isHome: Boolean) {
        if (type == MODEL_IMAGE || type == MODEL_NORMAL) {
            // When the app config has no home section, home is null and every home-column branch
            // below is skipped.
            val config = AppCache.config
            val home = config?.config?.home
            mViewModel.getAllNews(mCid, update, isHome, isGrandSonColumn()).observe(this) { articleListBean: ArticleList ->
                mBindView.refreshLayout.finishRefresh()
                adapter.loadMoreModule.loadMoreComplete()
                // A response counts as data if it has a media list or a non-empty list. Otherwise
                // load-more is ended and mData is left as it was.
                if (articleListBean.getMediaListBean() != null
                        || articleListBean.list != null && articleListBean.list.size != 0) {
                    val columnID = articleListBean.column.columnID
                    //普通列表加载资讯
                    if (columnID == mCid) {
                        // This branch handles responses for the fragment's own column.
                        if (update) {
                            dataTotal = articleListBean.list.size
                            mData.clear()
                            // When 0 < topCount <= size, the first topCount items are banner
                            // candidates. With 20 items and topCount 3, items 0 to 2 go to the
                            // banner, items 3 to 19 (17 items) go to mData, and dataTotal becomes
                            // 20.
                            if (articleListBean.column.topCount != 0 && articleListBean.column.topCount <= articleListBean.list.size) {
                                // Home and column 6 get no banner here. Even so, on the home
                                // column the leading topCount items are left out of mData by the
                                // else branch below.
                                if (!isHome && mCid != 6) {
                                    val list = ArrayList<Article>()
                                    val topCount = articleListBean.column.topCount
                                    for (i in 0 until topCount) {
                                        list.add(articleListBean.list[i])
                                    }
                                    initBanner(list)
                                }
                                // Columns 9, 6 and 20322 keep the full list, with placeholders
                                // inserted by addAnotherArticle, instead of dropping the leading
                                // items.
                                if (mCid == 9
                                        || mCid == 6
                                        || mCid == 20322) {
                                    addAnotherArticle(articleListBean)
                                    mData.addAll(articleListBean.list)
                                } else {
                                    mData.addAll(
                                        articleListBean.list.subList(
                                            articleListBean.column.topCount,
                                            articleListBean.list.size
                                        )
                                    )
                                }
                            } else {
                                if (mCid == 9
                                        || mCid == 6
                                        || mCid == 20322) {
                                    addAnotherArticle(articleListBean)
                                }
                                mData.addAll(articleListBean.list)
                            }
                        } else {
                            // On a load-more page, items are appended unchanged, with no
                            // placeholders and no banner split.
                            dataTotal += articleListBean.list.size
                            mData.addAll(articleListBean.list)
                        }
                    } else if (columnID == 557493
                            || columnID == 557568
                    ) {
                        //使用栏目下的轮播数据
                        if (articleListBean.column.topCount != 0) {
                            // Responses for columns 557493 and 557568 feed the top banner with at
                            // most topCount items. With 8 items and topCount 5, items 0 to 4 are
                            // used; with 4 items, the whole list is used. The flipper header is
                            // then added.
                            initBanner(if (articleListBean.list.size > articleListBean.column.topCount) ArrayList(
                                    articleListBean.list.subList(
                                            0,
                                            articleListBean.column.topCount
                                    )
                            ) else articleListBean.list)
                        }
                        initTopView()
                    } else if (home != null && columnID == home.headlineColumnId) {//自然头条
                        Loger.e("123", "========自然头条")
                        if (articleListBean == null || articleListBean.list == null || articleListBean.list.size == 0) {
                            return@observe
                        }
                        val list = ArrayList<Article>()
                        for (i in 0 until articleListBean.list.size.coerceAtMost(3)) {
                            list.add(articleListBean.list.get(i))
                        }
                        initNatureHeadLines(list)
                    } else if (columnID == -1) { //media
                        val article = Article()
                        article.setColumnName(articleListBean.column.getColumnName())
                        article.setColumnID(articleListBean.column.getColumnID())
                        article.setArticleType(99)
                        article.setMediaNewsListBean(articleListBean.mediaListBean)
                        if (mData.size > 10) {
                            mData.add(10, article)
                        }
                    } else if (home != null && columnID == home.topNewsColumnId) { //重要头条
                        // Top-news titles go into the flipper, which initTopView creates only on
                        // the home column.
                        initImportantViewData(articleListBean)
                    } else if (home != null && columnID == home.topSpecialColumnId) {
                        // A type-7 article holds up to three children and is inserted at index 15
                        // when mData has at least 15 items; at exactly 15 it lands at the end.
                        val article = Article()
                        article.setArticleType(7)
                        article.setChildren(if (articleListBean.list.size > 3) ArrayList(
                                articleListBean.list.subList(
                                        0,
                                        3
                                )
                        ) else articleListBean.list)
                        if (mData.size >= 15) {
                            mData.add(15, article)
                        }
                    } else if (home != null && columnID == home.top2ColumnId) {
                        // A type-99 group of up to five children goes in at index 6, but only when
                        // mData has more than 6 items.
                        val article = Article()
                        article.setArticleType(99)
                        article.setTitle("公益")
                        article.setChildren(if (articleListBean.list.size > 5) ArrayList(
                                articleListBean.list.subList(
                                        0,
                                        5
                                )
                        ) else articleListBean.list)
                        if (mData.size > 6) {
                            mData.add(6, article)
                        }
                    } else if (home != null && columnID == home.top3ColumnId) {
                        // Same as the previous branch, with a different title literal, at index 7,
                        // when mData has more than 7 items.
                        Loger.e("123", "---------top3ColumnId-------------")
                        val article = Article()
                        article.setArticleType(99)
                        article.setTitle("科普")
                        article.setChildren(if (articleListBean.list.size > 5) ArrayList(
                                articleListBean.list.subList(
                                        0,
                                        5
                                )
                        ) else articleListBean.list)
                        if (mData.size > 7) {
                            mData.add(7, article)
                        }
                    }
                    adapter.notifyDataSetChanged()
                    // Because dataTotal counts only server items, placeholder and group inserts do
                    // not affect the multiple-of-20 test.
                    adapter.loadMoreModule.isEnableLoadMore = dataTotal % 20 == 0
                } else {
                    adapter.loadMoreModule.isEnableLoadMore = dataTotal % 20 == 0
                    adapter.loadMoreModule.loadMoreEnd()
                }
            }
        } else if (type == MODEL_SUB_ARTICLES) {
            // Sub-column articles follow the same replace-or-append rule.
            mViewModel.getSubColumnArticles(update).observe(this) { articleListBean: ArticleList ->
                mBindView.refreshLayout.finishRefresh()
                adapter.loadMoreModule.loadMoreComplete()
                if (articleListBean.list != null && articleListBean.list.size != 0) {
                    if (update) {
                        dataTotal = articleListBean.list.size
                        mData.clear()
                        mData.addAll(articleListBean.list)
                    } else {
                        dataTotal += articleListBean.list.size
                        mData.addAll(articleListBean.list)
                    }
                } else {
                    // An empty sub-column response clears the whole list on a refresh; a load-more
                    // call keeps the loaded items.
                    if (update) mData.clear()
                }
                adapter.notifyDataSetChanged()
                adapter.loadMoreModule.isEnableLoadMore = dataTotal % 20 == 0
            }
        } else if (type == MODEL_LIKE_ARTICLES) { //喜欢
            // A failed response clears the list whether this was a refresh or a load-more. Refresh
            // is finished only after the list is updated.
            mViewModel.getLikeArticles(update).observe(this) { articleListBean: ArticleList ->
                if (articleListBean.success) {
                    if (update) {
                        dataTotal = articleListBean.list.size
                        mData.clear()
                        mData.addAll(articleListBean.list)
                    } else {
                        dataTotal += articleListBean.list.size
                        mData.addAll(articleListBean.list)
                    }
                } else {
                    mData.clear()
                }
                mBindView.refreshLayout.finishRefresh()
                adapter.notifyDataSetChanged()
                adapter.loadMoreModule.loadMoreComplete()
                adapter.loadMoreModule.isEnableLoadMore = dataTotal % 20 == 0
            }
        } else if (type == MODEL_COLLECT_ARTICLES) { //收藏
            // Collected articles are handled exactly like liked ones.
            mViewModel.getCollectArticles(update).observe(this) { articleListBean: ArticleList ->
                if (articleListBean.success) {
                    if (update) {
                        dataTotal = articleListBean.list.size
                        mData.clear()
                        mData.addAll(articleListBean.list)
                    } else {
                        dataTotal += articleListBean.list.size
                        mData.addAll(articleListBean.list)
                    }
                } else {
                    mData.clear()
                }
                mBindView.refreshLayout.finishRefresh()
                adapter.notifyDataSetChanged()
                adapter.loadMoreModule.loadMoreComplete()
                adapter.loadMoreModule.isEnableLoadMore = dataTotal % 20 == 0
            }
        }
    }

    /**
     * employ another column
     * @param articleListBean
     */
    private fun addAnotherArticle(articleListBean: ArticleList) {
        // Changes the response list in place before it is copied into mData. For column 9, the
        // three placeholders go to indices 2, 3 and 4, so the list must already hold at least two
        // items and the items from index 2 onward shift by three. For 20322, one placeholder goes
        // first.
        if (mCid == 9) {
            articleListBean.list.add(2, _fzzrArticle())
            articleListBean.list.add(3, _bdcArticle())
            articleListBean.list.add(4, gdbhArticle())
        }
        if (mCid == 20322) {
            articleListBean.list.add(0, _fzzrArticle())
        }
    }

    private fun gdbhArticle(): Article {
        // Placeholder type 11 has a fixed column id, and its id field holds a drawable resource id
        // instead of an article id.
        val article = Article()
        article.setTitle(CNAME_GDBH)
        article.setArticleType(11)
        article.setColumnID(CID_GDBH)
        article.setId(R.drawable.bg_gdbh)
        return article
    }

    private fun _fzzrArticle(): Article {
        val article = Article()
        article.setTitle(CNAME_FZZR)
        article.setArticleType(11)
        article.setColumnID(CID_FZZR)
        article.setId(R.drawable.bg_fzzr)
        return article
    }

    private fun _bdcArticle(): Article {
        val article = Article()
        article.setTitle(CNAME_BDC)
        article.setArticleType(11)
        article.setColumnID(CID_BDC)
        article.setId(R.drawable.bg_bdc_top)
        return article
    }

    /**
     * 重要专题
     *
     * @param articleListBean
     */
    private fun initImportantViewData(articleListBean: ArticleList) {
        Loger.e("123", "initTopViewData=============" + articleListBean.list.size)
        // Adds up to three title views to the flipper without clearing it; initTopView empties it
        // when creating the header.
        if (articleListBean.list.size == 0) return
        val count = articleListBean.list.size.coerceAtMost(3)
        for (i in 0 until count) {
            val childView = LayoutInflater.from(mActivity).inflate(R.layout.item_flipper_second, null)
            val textView = childView.findViewById<TextView>(R.id.text_newscontent)
            val article = articleListBean.list[i]
            textView.text = article.title
            textView.typeface = AppFontUtils.getTypeface()
            flipper?.addView(childView)
            childView.setOnClickListener {
                AcRoute.routeDetail(
                    mActivity, article
                )
            }
        }
        // A single headline does not flip; two or more rotate every 4000 ms.
        if (articleListBean.list.size == 1) {
            flipper?.isAutoStart = false
            flipper?.stopFlipping()
        } else {
            flipper?.flipInterval = 4000
            flipper?.startFlipping()
            flipper?.isAutoStart = true
        }
        // The indicator reads temp/count with temp coloured by the theme. It advances on each
        // incoming animation and wraps: with count 3 it goes 1, 2, 3, 1.
        var temp = 1
        mTextTopIndicator?.setText(Html.fromHtml("<font color='" + AppThemeModel.getThemeColorString() + "'>" + temp + "</font>" + "/" + count),
                TextView.BufferType.SPANNABLE)
        flipper?.inAnimation?.setAnimationListener(object : AnimationListenerAdapter() {
            override fun onAnimationStart(animation: Animation) {
                if (++temp > count) temp = 1
                mTextTopIndicator?.setText(Html.fromHtml("<font color='" + AppThemeModel.getThemeColorString() + "'>" + temp + "</font>/" + count), TextView.BufferType.SPANNABLE)
            }
        })
        Loger.e("123", "initTopViewData=============执行完了")
    }

    /** 年份款筛选 */
    private var isQuery = false
    /**
     * isQuery is set by query and cleared by closeQuery. While it is set, refresh, load-more and
     * empty-view taps rerun the query with queryYear, falling back to an empty string.
     */
    private var queryYear: String? = null
    fun query(year: String) {
        isQuery = true
        this.queryYear = year
        queryNet(year)
    }

    private fun queryNet(year: String) {
        // A query is sent only in query mode with a non-empty year, always for page 1. An empty
        // result passes null to setList, and load-more is then disabled.
        if (!isQuery) return
        if (year.isEmpty()) return
        mViewModel.queryArticleByYear(year, mCid, 1).observe(this) { result: ArticleList ->
            adapter.setList(if (result.list.isEmpty()) null else result.list)
            mBindView.refreshLayout.finishRefresh()
            adapter.loadMoreModule.isEnableLoadMore = false
        }
    }

    fun closeQuery() {
        // This only leaves query mode and stops the indicators; showNormal reloads the list
        // afterwards.
        isQuery = false
        mBindView.refreshLayout.finishRefresh()
        adapter.loadMoreModule.loadMoreComplete()
    }

    private var specialTitle: TextView? = null
    private var specialTitleSelectText: TextView? = null
    /**
     * The dialog is built once on first use and reused on later taps.
     */
    private var showTimeSelectDialog: Dialog? = null
    override fun onPause() {
        super.onPause()
        // Stops and releases every video player when the page is paused.
        Jzvd.releaseAllVideos()
    }

    private fun showTimeSelectDialog() {
        // The dialog is 80 percent of the screen width, so 864 px on a 1080 px screen. Cancel
        // returns to the normal list; confirm opens the year picker.
        if (showTimeSelectDialog == null) {
            showTimeSelectDialog = DialogHelper()
                    .init(mActivity, R.style.DialogTheme)
                    .setLayout(R.layout.dialog_article_year_picker, DisplayUtil.getScreenWidth(mActivity) * 8 / 10, 0)
                    .setGravity(Gravity.CENTER)
                    .setAnimations(false)
                    .setViewClickReturnHelper { view: View?, id: Int ->
                        when (id) {
                            R.id.button_cancel -> {
                                showTimeSelectDialog?.dismiss()
                                showNormal()
                            }
                            R.id.button_confirm -> {
                                showTimeSelectDialog?.dismiss()
                                showPicker()
                            }
                            else -> {}
                        }
                    }
                    .get()
        }
        showTimeSelectDialog?.show()
    }

    /**
     * Resets both header texts, leaves query mode and reloads the first page with isHome false.
     */
    private fun showNormal() {
        specialTitle?.text = "最新专题"
        specialTitleSelectText?.text = "年份筛选"
        closeQuery()
        getNet(true, false)
    }

    private fun showPicker() {
        // Only the first picker field is enabled. The chosen date is formatted as a four-digit
        // year, queried, and shown in the header.
        val pvTime = picKerHelper.initTimePicker(requireContext(), { date: Date, _ ->
            val year = SimpleDateFormat("yyyy").format(date)
            query(year)
            specialTitle?.text = "${year}年"
        }, booleanArrayOf(true, false, false, false, false, false))
        pvTime?.show()
    }

    private fun initSpecialBanner(data: ArrayList<Article>) {
    }

    companion object {
        /**
         * Builds the fragment with the given arguments; getBundle later reads them.
         */
        fun get(args: Bundle?): ArticleListFragment {
            val fragment = ArticleListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_articlelist
    }
}
