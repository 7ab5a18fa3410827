/*
 * Shows live content in one list: upcoming and currently live entries fill the main adapter, and
 * replays fill a nested list inside a footer view attached to that adapter. initView wires
 * pull-to-refresh and load-more and builds the footer, initNet requests page 0, and each response
 * handled in getLive rebuilds the main list, then replaces or appends replays. pageNumber is the
 * shared paging state: pull-to-refresh resets it, and only a full page of replays advances it.
 */
package com.obnorel.app.live

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.aliyun.player.AliPlayer
import com.obnorel.app.R
import com.obnorel.app.app.model.AppThemeModel
import com.obnorel.app.base.view.BaseLazyFragment
import com.obnorel.app.databinding.FragmentArticlelistBinding
import com.obnorel.app.databinding.ItemLiveNewsPlaybackRecyclerBinding
import com.obnorel.app.live.adapter.LiveNewsAdapter
import com.obnorel.app.live.adapter.PlayBackAdapter
import com.obnorel.app.live.bean.Livebean
import com.obnorel.app.live.model.LiveModel
import com.obnorel.app.route.AcRoute
import com.obnorel.app.utils.setLayoutManager
import com.obnorel.dependencies.Utils.Loger
import com.obnorel.dependencies.widget.SpaceItemDecoration

class LiveFragment : BaseLazyFragment<FragmentArticlelistBinding, LiveModel>() {
    /**
     * 条目文章集合
     */
    private val mData: ArrayList<Livebean.ListBean> = ArrayList()

    /**
     * Latest response, read only by the log line in the replay click listener.
     */
    private var mLiveData: Livebean? = null
    /**
     * Page index that load-more passes to getLive; 0 makes the next response replace the replays
     * rather than append them.
     */
    private var pageNumber: Int = 0


    private var mPlayBackAdapter: PlayBackAdapter? = null

    private lateinit var mAdapter: LiveNewsAdapter

    /**
     * Footer holding the replay list; it is inflated once in initView and added to mAdapter at
     * most once, guarded by footerLayoutCount.
     */
    private var footView: View? = null


    private var mPlayer: AliPlayer? = null


    companion object {
        /**
         * Creates the fragment with the given bundle as its arguments.
         */
        fun get(bundle: Bundle?): LiveFragment {
            val liveFragment = LiveFragment()
            liveFragment.arguments = bundle
            return liveFragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_articlelist
    }


    override fun getBundle(bundle: Bundle?) {
        super.getBundle(bundle)

    }

    override fun initView() {
        super.initView()

        mBindView.refreshLayout.setOnRefreshListener {
            // Reset before the request so the response handler treats it as the first page.
            pageNumber = 0
            getLive(0)
        }
        mBindView.refreshLayout.setOnLoadMoreListener {
            getLive(pageNumber)
        }
        mAdapter = LiveNewsAdapter()
        mBindView.recycler.setLayoutManager(mActivity as Context, 0, 0)
        mBindView.recycler.adapter = mAdapter
        footView = layoutInflater.inflate(R.layout.item_live_news_playback_recycler,null)
        // Binding the footer gives access to its background view and nested recycler, which are
        // set up below.
        val binding = DataBindingUtil.bind<ItemLiveNewsPlaybackRecyclerBinding>(footView!!)
        binding?.viewLiveBack?.apply {
            AppThemeModel.setDrawable(this)
        }
        binding?.recycler?.apply {
            setLayoutManager(mActivity as Context, 1, 1)
        }
        binding?.recycler?.apply {
            addItemDecoration(
                SpaceItemDecoration( 2,  10, false)
            )
        }
        mPlayBackAdapter = PlayBackAdapter(R.layout.item_live_news_playback)
        binding?.recycler?.adapter = mPlayBackAdapter
        mPlayBackAdapter?.setOnItemClickListener { adapter, view, position ->
            Loger.e("123","==${position}=====${mLiveData?.replayList?.size}======${mPlayBackAdapter?.headerLayoutCount}")
            // position indexes the adapter's data directly, so the tapped replay's liveID and
            // liveStatus open its details.
            AcRoute.routeLiveDetails(mActivity as Context,mPlayBackAdapter!!.data[position].liveID,mPlayBackAdapter!!.data[position].liveStatus)
        }
    }

    override fun initNet() {
        super.initNet()
        getLive(0)
    }

    private fun getLive(pageindex: Int) {
        // Each call registers a new observer, with this fragment as lifecycle owner, on the
        // LiveData returned for that page index.
        mViewModel.getLive(pageindex).observe(this) {
            mLiveData= it
            // Entries are tagged with articleType 0, 1 or 2 according to their source list, so
            // they keep that category once merged into mData.
            if (it.preList!=null){
                for (preList in it.preList) {
                    preList.articleType = 0
                }
            }
            if (it.liveList!=null){
                for(liveList in it.liveList) {
                    liveList.articleType = 1
                }
            }
            if (it.replayList!=null){
                for  (replayList in it.replayList){
                    replayList.articleType = 2
                }
            }
            // The upcoming and live entries are rebuilt from scratch on every response, load-more
            // included; only replays accumulate across pages.
            mData.clear()
            if (it.preList!=null){
                mData.addAll(it.preList)
            }
           if (it.liveList!=null){
               mData.addAll(it.liveList)
           }
            // Section markers: previews start at 0 and live entries follow them, so 3 previews set
            // the living position to 3. A null preList leaves the living position unchanged.
            mAdapter.setPreviewTitlePosition(0)
            if (it.preList!=null){
                mAdapter.setLivingPosition(it.preList.size)
            }

            mAdapter.setNewInstance(mData)
            mAdapter.notifyDataSetChanged()

            // Page 0 replaces the replays; later pages append them, with a null list treated as
            // empty.
            if (pageNumber==0){
                mPlayBackAdapter?.setNewInstance(it.replayList)
            }else{
                mPlayBackAdapter?.data?.addAll(it.replayList ?: emptyList())
                mPlayBackAdapter?.notifyDataSetChanged()
            }

            if (mAdapter.footerLayoutCount==0){
                mAdapter.addFooterView(footView!!)
            }

            // The refresh spinner is stopped on every response, whichever action started the
            // request.
            mBindView.refreshLayout.finishRefresh()
            if (mBindView.refreshLayout.isLoading) {
                mBindView.refreshLayout.finishLoadMore()
            }
            // Paging keys off the paged replayList. Fewer than a full page of 10, or none, ends
            // loading; exactly 10 items keeps it enabled and moves pageNumber on, so 10 items
            // makes the next request page 1.
            if (it.replayList==null || it.replayList.size<10){
                mBindView.refreshLayout.finishLoadMore()
                mBindView.refreshLayout.setEnableLoadMore(false)
            }else{
                mBindView.refreshLayout.finishLoadMore()
                mBindView.refreshLayout.setEnableLoadMore(true)
                pageNumber++
            }


        }

    }

}
