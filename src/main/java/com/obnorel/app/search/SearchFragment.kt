/*
 * Shows one tab of search results and reruns the last query for pull-to-refresh, load more and
 * taps on the empty view. The index argument picks both the row adapter and which ViewModel search
 * runs. search() stores the query, asks the ViewModel for a MutableLiveData of results and
 * observes it. The observer clears mData on refresh, appends the new page in a posted runnable,
 * then ends the refresh and load-more states. The adapter holds the same mData instance, so it is
 * changed in place and notifyDataSetChanged redraws it.
 */
package com.obnorel.app.search

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.base.view.BaseLazyFragment
import com.obnorel.app.const_.IntentKey
import com.obnorel.app.databinding.FragmentArticlelistBinding
import com.obnorel.app.home.adapter.NewsAdapter
import com.obnorel.app.home.bean.Article
import com.obnorel.app.route.AcRoute
import com.obnorel.app.search.adapter.SearchNomalAdapter
import com.obnorel.app.search.model.SearchModel
import com.obnorel.app.special.bean.AllColumnMessage
import com.obnorel.app.utils.setDefaultManager
import com.obnorel.dependencies.Utils.Loger
import com.scwang.smart.refresh.layout.api.RefreshLayout

class SearchFragment : BaseLazyFragment<FragmentArticlelistBinding, SearchModel>() {

    companion object {
        /**
         * Lets callers write SearchFragment[bundle] to build a fragment carrying that bundle as
         * its arguments.
         */
        operator fun get(bundle: Bundle?): SearchFragment {
            val fragment = SearchFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Index 0 uses NewsAdapter and esArticleSearch; 1 or 2 use SearchNomalAdapter and
     * epaperSearch; any other value uses SearchNomalAdapter and esArticleSearch.
     */
    private var index = 0
    override fun enableLazy(): Boolean = false
    override fun getLayoutId(): Int = R.layout.fragment_articlelist

    override fun getBundle(bundle: Bundle?) {
        super.getBundle(bundle)
        // A missing INDEX key gives 0.
        index = bundle?.getInt(IntentKey.INDEX, 0)!!
    }

    private var mCid = 0
    private var mLocation = 0
    private var mKeyword = ""
    /**
     * This list is handed to the adapter through setNewInstance, so clear and addAll here change
     * what the adapter shows.
     */
    private var mData = arrayListOf<Article>()

    override fun initView() {
        super.initView()
        // Reruns the stored query as a refresh with the stored cid; before any non-empty search,
        // mKeyword is empty and search returns at once.
        mBindView.refreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout ->
            search(
                mKeyword,
                mLocation,
                mStartTime,
                mEndTime,
                true,
                mCid
            )
        }
        mBindView.recycler.setDefaultManager(mActivity as Context)
        // The adapter must exist before setNewInstance and the listeners below are attached to it.
        if (index != 0) {
            adapter = SearchNomalAdapter(R.layout.item_search_article)
        } else {
            adapter = NewsAdapter()
        }
        // position indexes mData directly, which is valid because the adapter displays that same
        // list.
        adapter.setOnItemClickListener { adapter, view, position ->
            AcRoute.routeDetail(
                mActivity as Activity,
                (mData[position])
            )
        }
        adapter.setNewInstance(mData)
        mBindView.recycler.setAdapter(adapter)
        // Passes refresh as false, so the next page is appended rather than replacing the list.
        adapter.loadMoreModule.setOnLoadMoreListener {
            Loger.e("123", "------------setOnLoadMoreListener-------------------")
            search(mKeyword, mLocation, mStartTime, mEndTime, false)
        }
        // Tapping the empty layout retries the stored query as a refresh.
        adapter.setEmptyView(R.layout.layout_empty)
        val emptyLayout = adapter.emptyLayout
        if (emptyLayout != null) {
            emptyLayout.setOnClickListener {
                search(
                    mKeyword,
                    mLocation,
                    mStartTime,
                    mEndTime,
                    true,
                    mCid
                )
            }
        }
    }

    lateinit var adapter: BaseQuickAdapter<Article, BaseViewHolder>

    /**
     * Stays true until the first result arrives, so only refresh calls before then show the
     * refresh animation.
     */
    var isFirstSearch = true

    private var mStartTime = ""
    private var mEndTime = ""


    /**
     * An empty keyword returns before anything is stored, so the previous query stays in place for
     * refresh and load more. refresh true restarts the list; false appends the next page.
     */
    fun search(keyword: String, location: Int, startTime: String, endTime: String, refresh: Boolean, id: Int = 0) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        if (refresh && isFirstSearch) {
            // The final true asks SmartRefreshLayout for the animation only, so the refresh
            // listener, which would call search again, does not fire.
            mBindView.refreshLayout.autoRefresh(0, 200, 1.0f, true)
        }
        // 全局变量，为了加载更多
        mKeyword = keyword
        mLocation = location
        mStartTime = startTime
        mEndTime = endTime
        mCid = id
        if (index == 1 || index == 2) { // 报纸
            // index is forwarded, so tabs 1 and 2 both go through epaperSearch with their own
            // value.
            val list: MutableLiveData<AllColumnMessage> =
                mViewModel!!.epaperSearch(keyword, location, startTime, endTime, index, refresh, id)
            list.observe(
                this,
                Observer<AllColumnMessage> { articleBean ->
                    isFirstSearch = false
                    // A null or empty result clears shown items only on refresh, and turns
                    // load more off.
                    if (articleBean.list == null || articleBean.list.size == 0) {
                        if (refresh) mData.clear()
                        // Posting defers the adapter and refresh-layout updates to the
                        // RecyclerView's message queue.
                        mBindView.recycler.post {
                            adapter.notifyDataSetChanged()
                            mBindView.refreshLayout.finishRefresh()
                            adapter.loadMoreModule.loadMoreComplete()
                            // Load more stays enabled only while the total is a multiple of 20,
                            // e.g. 40 items keep it on and 37 turn it off. An empty result turns
                            // load more off.
                            adapter.loadMoreModule.isEnableLoadMore = false
                        }
                        return@Observer
                    }
                    if (refresh) {
                        mData.clear()
                    }
                    mBindView.recycler.post {
                        // On load more the page adds to what is shown, e.g. 20 kept items plus 20
                        // new ones give 40; on refresh mData was cleared first.
                        mData.addAll(articleBean.list)
                        adapter.notifyDataSetChanged()
                        mBindView.refreshLayout.finishRefresh()
                        adapter.loadMoreModule.loadMoreComplete()
                        adapter.loadMoreModule.isEnableLoadMore = mData.size % 20 == 0
                    }

                })
        } else {
            // Same result handling as the branch above, but results come from esArticleSearch.
            val list: MutableLiveData<AllColumnMessage> =
                mViewModel!!.esArticleSearch(keyword, location, startTime, endTime, index, refresh, id)
            list.observe(
                this,
                Observer<AllColumnMessage> { articleBean ->
                    isFirstSearch = false
                    if (articleBean.list == null || articleBean.list.size == 0) {
                        if (refresh) mData.clear()

                        mBindView.recycler.post {
                            adapter.notifyDataSetChanged()
                            mBindView.refreshLayout.finishRefresh()
                            adapter.loadMoreModule.loadMoreComplete()
                            adapter.loadMoreModule.isEnableLoadMore = false
                        }
                        return@Observer
                    }

                    if (refresh) {
                        mData.clear()
                    }
                    mBindView.recycler.post {
                        mData.addAll(articleBean.list)
                        adapter.notifyDataSetChanged()
                        mBindView.refreshLayout.finishRefresh()
                        adapter.loadMoreModule.loadMoreComplete()
                        // A page count below 20 leaves a total that is not a multiple of 20, e.g.
                        // 20 plus 13 gives 33, which stops further load-more calls.
                        adapter.loadMoreModule.isEnableLoadMore = mData.size % 20 == 0
                    }

                })
        }
    }
}
