/*
 * Shows a paged list of media-number articles whose data source depends on the type argument.
 * Types 0, 2 and 3 use getMediaNewsList, type 1 uses getSubMediaNewsArticles, and any other value
 * loads nothing. getNewsList is the only loader: the first start, pull-to-refresh, load-more and
 * each login emission all call it, and it writes into mData, which the adapter shares. Responses
 * tagged with special msg values insert one recommendation row at index 5 or 6, and the two
 * EventBus handlers later update subscription state in the rows at exactly those positions. For
 * type 3, a header of media numbers is added above the list.
 */
package com.obnorel.app.wedia.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.obnorel.app.R
import com.obnorel.app.app.event.AppEvent
import com.obnorel.app.app.event.BindEventBus
import com.obnorel.app.app.model.AppThemeModel
import com.obnorel.app.base.view.BaseLazyFragment
import com.obnorel.app.const_.IntentKey
import com.obnorel.app.databinding.FragmentArticlelistBinding
import com.obnorel.app.home.model.CommentLikeFavoritiesModel
import com.obnorel.app.route.AcRoute
import com.obnorel.app.user.model.UserModel
import com.obnorel.app.utils.setDefaultManager
import com.obnorel.app.wedia.adapter.AdapterHelper
import com.obnorel.app.wedia.adapter.MediaNewsAdapter
import com.obnorel.app.wedia.adapter.itemtype.MediaFzzrAdapter
import com.obnorel.app.wedia.adapter.itemtype.MediaRecommendAdapter
import com.obnorel.app.wedia.bean.MediaBean
import com.obnorel.app.wedia.bean.MediaNewsListBean
import com.obnorel.app.wedia.model.MediaModel
import com.obnorel.dependencies.Utils.Loger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

const val LIST_MEDIA_NORMAL: Int = 0// 首页公众号文章列表
const val LIST_MEDIA_SUB_ARTICLES: Int = 1// 首页公众号文章列表
const val LIST_MEDIA_NUM_DETAILS_LIST: Int = 2// 公众号文章列表
const val LIST_MEDIA_HOME_FZZR: Int = 3//首页法治自然文章列表

/**
 * ORGANIZATION_RECOMMEND, ORGANIZATION_INDEX and PERSONAL_INDEX have the values 5 and 6, the same
 * indices where getNewsList inserts recommendation rows.
 */
const val ORGANIZATION_RECOMMEND: Int = 5//机构推荐
const val INDEX_TITLE_FIRST: Int = 0//法治自然——首页
const val INDEX_TITLE_SECOND: Int = 6//热搜

/*
 * 只有媒体号文章信息
 */
const val PERSONAL_INDEX: Int = 6//个人精选
const val ORGANIZATION_INDEX: Int = 5//机构精选


@BindEventBus
class MediaNewsListFragment : BaseLazyFragment<FragmentArticlelistBinding, MediaModel>() {
    override fun getLayoutId(): Int = R.layout.fragment_articlelist

    private var mMediaID = 0
    var mCatalogID = 0
    private var show = false
    var type = 0
    /**
     * Counts the items loaded by plain list pages since the last refresh; recommendation rows are
     * not counted. Load-more stays enabled only while this count is a multiple of 20.
     */
    var dataTotal = 0
    /**
     * Sent as the index argument; while it keeps the default -2, the last getMediaNewsList
     * argument is true.
     */
    private var index = -2

    val mData: ArrayList<MediaNewsListBean.ListBean> = ArrayList()
    var adapter: MediaNewsAdapter? = null

    /**
     * Built from the class name plus the creation time in milliseconds and passed to the adapter
     * helper; changeSubState skips events whose from equals this key.
     */
    private val currentKey: String = this::class.java.simpleName + "@" + System.currentTimeMillis()

    /**
     * Created on first access, scoped to this fragment, and handed to the adapter in initView.
     */
    private val mCommentLikeFavoritiesModel: CommentLikeFavoritiesModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(CommentLikeFavoritiesModel::class.java)
    }

    override fun getBundle(bundle: Bundle?) {
        super.getBundle(bundle)
        // The Bundle must not be null, or the !! throws. Missing keys fall back to 0, 0, -2 and
        // -1, and a type of -1 matches no branch in getNewsList.
        mMediaID = bundle?.getInt(IntentKey.MEDIA_ID, 0)!!
        mCatalogID = bundle.getInt(IntentKey.CATALOG_ID, 0)
        index = bundle.getInt(IntentKey.DATA, -2)
        type = bundle.getInt(IntentKey.TYPE, -1)
        // Only LIST_MEDIA_NORMAL sets show, which is handed to AdapterHelper when the adapter is
        // built.
        show = type == LIST_MEDIA_NORMAL
    }

    override fun initView() {
        super.initView()
        AppThemeModel.appThemeModel.observe(this) {
            adapter?.notifyDataSetChanged()
        }

        mBindView.refreshLayout.setOnRefreshListener {
            getNewsList(true)
        }
        adapter = AdapterHelper().getMediaListAdaper(show, mCommentLikeFavoritiesModel, mViewModel, this, activity as Activity, currentKey)
        // The adapter shares mData, so getNewsList edits that list in place and then notifies.
        adapter?.setNewInstance(mData)
        mBindView.recycler.setDefaultManager(mActivity)
        mBindView.recycler.adapter = adapter
        adapter?.setOnItemClickListener { adapter, view, position ->
            if (mData[position].mediaID == 0)
                return@setOnItemClickListener
            AcRoute.routeMediaNewsDetailsActivity(mActivity, mData[position].articleID)
        }
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            getNewsList(false)
        }

    }

    override fun initNet() {
        super.initNet()
        getNewsList(true)
        // Each emission of the user LiveData reloads the list from the first page.
        UserModel.userLiveData.observe(this) {
            Loger.e("123", "登录成功，通知到自媒体号列表-----")
            getNewsList(true)
        }
    }

    fun getNewsList(pull: Boolean) {
        // Headers are cleared on every load; for type 3, the header is rebuilt below when none
        // remains.
        adapter?.removeAllHeaderView()
        when (type) {
            0, 2, 3 -> {
                // The last argument is true only while index is still the default -2.
                mViewModel.getMediaNewsList(mMediaID, mCatalogID, index, pull, index == -2)
                    .observe(this) {
                        Loger.e("123", "----------getMediaNewsList------------")
                        if (it.isSuccess && it.list?.isNotEmpty() == true) {
                            // msg tells the kind of response: three values carry one
                            // recommendation row in list[0], and any other value is a normal page
                            // of articles.
                            when (it.msg) {
                                "推荐自然号" -> {
                                    Loger.e("123", "----------推荐自然号----------------")
                                    val child = it.list[0].child
                                    if (child?.isNotEmpty() == true) {
                                        it.list[0].mediaName = it.msg
                                        // The row is inserted only when at least 5 items are
                                        // loaded. Example: with 20 items it lands at index 5 and
                                        // the list grows to 21; with 3 items it is dropped.
                                        if (5 <= mData?.size ?: 0) {
                                            mData?.add(5, it.list[0])
                                        }
                                    }
                                }

                                "机构" -> {
                                    Loger.e("123", "----------机构----------------")
                                    val child = it.list[0].child
                                    if (child?.isNotEmpty() == true) {
                                        it.list[0].mediaName = it.msg
                                        if (5 <= mData?.size ?: 0) {
                                            mData?.add(5, it.list[0])
                                        }
                                    }
                                }
                                "个人" -> {
                                    Loger.e("123", "----------大V----------------")
                                    val child = it.list[0].child
                                    if (child?.isNotEmpty() == true) {
                                        it.list[0].mediaName = it.msg
                                        // This kind goes to index 6, so it needs at least 6 loaded
                                        // items.
                                        if (6 <= mData?.size ?: 0) {
                                            mData?.add(6, it.list[0])
                                        }
                                    }
                                }
                                else -> {
                                    // A refresh resets the count and clears the list before
                                    // adding; a load-more adds to the running count.
                                    if (!pull) {
                                        dataTotal += it.list.size
                                    } else {
                                        dataTotal = it.list.size
                                        mData?.clear()
                                    }
                                    Loger.e("123", "----------列表----------------")
                                    mData?.addAll(it.list)
                                }
                            }

                            adapter?.notifyDataSetChanged()
                            adapter?.loadMoreModule?.loadMoreComplete()
                            mBindView.refreshLayout.finishRefresh()
                            // Example: two pages of 20 give 40, so load-more stays on; a final
                            // page of 17 gives 37 and turns it off.
                            adapter?.loadMoreModule?.isEnableLoadMore = dataTotal % 20 == 0
                            // Because getNewsList removes all headers at its start, each
                            // successful type 3 response fetches the media list again.
                            if (type == 3 && adapter?.headerLayoutCount == 0) {
                                mViewModel.getMediaList(mCatalogID).observe(this) {
                                    if (!it.list.isNullOrEmpty()) {
                                        // Checked again inside the callback, since another
                                        // response may have added the header while this request
                                        // was running.
                                        if (adapter?.headerLayoutCount == 0) {
                                            val headView = LayoutInflater.from(context)
                                                .inflate(R.layout.item_news_other_recycler_media,null)
                                            val recycler =
                                                headView.findViewById<RecyclerView>(R.id.recycler)
                                            headView.findViewById<View>(R.id.linear_title).visibility =
                                                View.GONE
                                            headView.findViewById<View>(R.id.frame_apply_media).visibility =
                                                View.GONE
                                            recycler.setDefaultManager(mActivity, 0)
                                            val mediaFzzrAdapter =
                                                MediaFzzrAdapter(R.layout.item_home_media_fzzr)
                                            mediaFzzrAdapter.setOnItemClickListener { adapter, view, position ->
                                                if (position == 0) {
                                                    return@setOnItemClickListener
                                                }
                                                val bean = mediaFzzrAdapter.data[position]
                                                AcRoute.routeMediaNumDetailsActivity(
                                                    mActivity,
                                                    bean.mediaID
                                                )
                                            }
                                            recycler.adapter = mediaFzzrAdapter
                                            val mediaBean = MediaBean()
                                            mediaBean.mediaName = "全部媒体号"
                                            // A placeholder MediaBean named 全部媒体号 goes first,
                                            // which shifts the real media numbers to positions 1
                                            // and up.
                                            it.list.add(0,mediaBean)
                                            mediaFzzrAdapter.setNewInstance(it.list)
                                            adapter?.addHeaderView(headView, 0)
                                        }
                                    }
                                }
                            }
                        } else {
                            // On failure or an empty list, a load-more request ends paging; in
                            // both cases the refresh indicator stops.
                            if (!pull) {
                                adapter?.loadMoreModule?.loadMoreEnd()
                            }
                            mBindView.refreshLayout.finishRefresh()
                        }
                    }
            }
            1 -> {
                // Unlike the branch above, the refresh indicator stops before the result is
                // checked, and the list is notified even when the request failed.
                mViewModel.getSubMediaNewsArticles(pull).observe(this) {
                    mBindView.refreshLayout.finishRefresh()
                    if (it.isSuccess) {
                        if (!pull) {
                            dataTotal += it.list.size
                        } else {
                            dataTotal = it.list.size
                            mData?.clear()
                        }
                        mData?.addAll(it.list)
                    }
                    adapter?.notifyDataSetChanged()
                    if (!pull) {
                        // loadMoreComplete runs only for load-more requests in this branch.
                        adapter?.loadMoreModule?.loadMoreComplete()
                    }
                    adapter?.loadMoreModule?.isEnableLoadMore = dataTotal % 20 == 0
                }
            }
        }
    }

    /**
     * On logout, clears the subscription flags inside the rows at indices 5 and 6, where
     * getNewsList puts recommendation rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun logOut(event: AppEvent.LogOut) {
        // Index 5 is changed only when more than 6 items exist, and index 6 only when more than 7
        // exist.
        if (mData.size > 6) {
            val child = mData[5].child
            if (!child.isNullOrEmpty()) {
                for (bean in child) {
                    bean.isSubscribed = 0
                }
            }
            adapter?.notifyItemChanged(5)
        }

        if (mData.size > 7) {
            val child = mData[6].child
            if (child.isNotEmpty()) {
                for (bean in child) {
                    bean.isSubscribed = 0
                }
                adapter?.notifyItemChanged(6)
            }
        }
    }

    /**
     * Copies a subscription change made elsewhere into the nested recommendation lists shown in
     * the item views at adapter positions 5 and 6.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeSubState(event: AppEvent.MediaSub) {
        Loger.e("123","changeSubState------${event.from}---$currentKey-------")
        // 跳过本页面自己发出的订阅变更事件
        if (event.from == currentKey) {
            return
        }
        // getViewByPosition gives null when that row has no view, and then this part is skipped.
        val findViewByPosition: View? =
            adapter?.getViewByPosition(5, R.id.recycler)
        val recycler = findViewByPosition?.findViewById<RecyclerView>(R.id.recycler)
        if (recycler != null && recycler.adapter is MediaRecommendAdapter) {
            val mediaRecommendAdapter = recycler.adapter as MediaRecommendAdapter
            var p = 0
            // Only the first bean with the matching mediaID is updated; p counts the index so that
            // just that item is redrawn.
            for (bean in mediaRecommendAdapter.data) {
                if (bean.mediaID == event.bean.mediaID) {
                    bean.isSubscribed = event.bean.isSubscribed
                    mediaRecommendAdapter.notifyItemChanged(p)
                    break
                }
                p++
            }
        }

        // The same update for the row at position 6.
        val findViewByPosition2: View? =
            adapter?.getViewByPosition(6, R.id.recycler)
        val recycler2 = findViewByPosition2?.findViewById<RecyclerView>(R.id.recycler)
        if (recycler2 != null && recycler2.adapter is MediaRecommendAdapter) {
            val mediaRecommendAdapter = recycler2.adapter as MediaRecommendAdapter
            var p = 0
            for (bean in mediaRecommendAdapter.data) {
                if (bean.mediaID == event.bean.mediaID) {
                    bean.isSubscribed = event.bean.isSubscribed
                    mediaRecommendAdapter.notifyItemChanged(p)
                    break
                }
                p++
            }
        }
    }


    companion object {
        /**
         * Declared as operator, so MediaNewsListFragment[bundle] works as well as get(bundle); the
         * Bundle becomes the arguments read in getBundle.
         */
        operator fun get(bundle: Bundle?): MediaNewsListFragment {
            val fragment = MediaNewsListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
