/*
 * Shows one tab of a live page, chosen by an index passed in the fragment arguments: tab 0 shows
 * picture-and-text content, tab 1 shows a paged comment list, and tab 2 loads nothing. getBundle
 * reads the arguments before initView sets up the refresh and load-more controls. initNet then
 * calls getData for the first load. getData observes the view model's results and fills the
 * recycler.
 */
package com.obnorel.app.live.view

import android.os.Bundle
import android.view.View

import com.obnorel.app.R
import com.obnorel.app.app.model.AppThemeModel
import com.obnorel.app.base.view.BaseLazyFragment
import com.obnorel.app.const_.IntentKey
import com.obnorel.app.databinding.FragmentArticlelistBinding
import com.obnorel.app.live.adapter.LiveCommentsAdapter
import com.obnorel.app.live.adapter.PicTextLiveAdapter
import com.obnorel.app.live.model.LiveModel
import com.obnorel.app.utils.setDefaultManager

class LiveChildFragment : BaseLazyFragment<FragmentArticlelistBinding, LiveModel>() {

    /**
     * Selects the tab behaviour in initView and getData.
     */
    private var index: Int = 0
    private var title: String? = null
    private var mLiveID: Int = 0
    /**
     * One-based comment page number, reset to 1 whenever a full reload happens.
     */
    private var pageNum = 1
    /**
     * Kept across loads so that load-more can append to the same list.
     */
    var liveChatAdapter = LiveCommentsAdapter(R.layout.item_live_comment)


    override fun onResume() {
        super.onResume()
    }

    override fun getBundle(arguments: Bundle?) {
        super.getBundle(arguments)
        // The !! throws when the fragment has no arguments, so it must be built with a bundle, as
        // get does.
        index = arguments?.getInt(IntentKey.INDEX)!!
        title = arguments.getString(IntentKey.TITLE)
        mLiveID = arguments.getInt(IntentKey.LIVE_ID)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView() {
        super.initView()
        mBindView.refreshLayout.apply {
            // Pull-to-refresh is turned off only for tab 2.
            setEnableRefresh(
                when (index) {
                    2 -> {
                        false
                    }
                    else -> {
                        true
                    }
                }
            )
        }
        if (index == 1) {
            mBindView.refreshLayout.setEnableLoadMore(true)
        }
        mBindView.recycler.apply {
            setDefaultManager(mActivity)
        }
        // A refresh passes flag true and reloads from page 1, while load-more passes false and
        // appends.
        mBindView.refreshLayout.setOnRefreshListener {
            getData()
        }
        mBindView.refreshLayout.setOnLoadMoreListener {
            getData(false)
        }
    }

    override fun initNet() {
        super.initNet()
        getData()

    }

    private fun getData(flag: Boolean = true) {
        when (index) {
            0 -> {
                // Each result builds a new adapter and replaces the old one, so this tab never
                // appends.
                mViewModel.getLiveContent(false, mLiveID).observe(this) {
                    val adapter = PicTextLiveAdapter(R.layout.item_live_pic_text).apply {
                        setNewInstance(it.list)
                    }
                    mBindView.recycler.adapter = adapter
                    if (mBindView.refreshLayout.isRefreshing) {
                        mBindView.refreshLayout.finishRefresh()
                    }

                }

            }
            1 -> {
                // Advance the page only when the loaded list ends on a full page of 10
                if (!flag) {
                    // With 20 comments loaded, 20 % 10 is 0 and the next page is requested; with
                    // 15, the current page is fetched again.
                    if (liveChatAdapter.data.size % 10 > 0) {
                        pageNum
                    } else {
                        pageNum += 1
                    }
                } else {
                    pageNum = 1
                }
                mViewModel.getChatList(mLiveID,pageNum).observe(this) {
                    // An empty page finishes the spinners and returns before the comment total
                    // is updated.
                    if (it.list.size == 0) {
                        if (mBindView.refreshLayout.isRefreshing) {
                            mBindView.refreshLayout.finishRefresh()
                        }
                        mBindView.refreshLayout.finishLoadMore()
                        return@observe
                    }
                    // Publishes the total on the shared AppThemeModel value for other observers.
                    AppThemeModel.liveCommentNum.value = it.total
                    if (flag) {
                        // The adapter is attached only on a full load; later appends reuse it.
                        mBindView.recycler.adapter = liveChatAdapter
                        liveChatAdapter.setNewInstance(it.list)
                    } else {
                        liveChatAdapter.addData(it.list)
                    }
                    liveChatAdapter.notifyItemRangeChanged(0, liveChatAdapter.data.size)
                    if (mBindView.refreshLayout.isRefreshing) {
                        mBindView.refreshLayout.finishRefresh()
                    }
                    mBindView.refreshLayout.finishLoadMore()
                    // Load-more stays on only when the page size is a multiple of 10, e.g. 10
                    // keeps it on and 7 turns it off.
                    mBindView.refreshLayout.setEnableLoadMore(it.list.size % 10 == 0)
                }
            }
            2 -> {

            }


        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_articlelist
    }

    companion object {
        /**
         * The bundle should carry the INDEX, TITLE and LIVE_ID keys that getBundle reads.
         */
        fun get(args: Bundle): LiveChildFragment {
            val fragment = LiveChildFragment()
            fragment.arguments = args
            return fragment
        }
    }


}
