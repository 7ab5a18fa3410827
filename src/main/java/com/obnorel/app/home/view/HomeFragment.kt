/*
 * initView sets up the title bar from the cached config and attaches an empty column adapter.
 * initNet then fetches the top-level columns under homeId. It stores the first column's id in the
 * activity-scoped HomeViewModel and passes the list through ColumnHelper.handlerColumn into
 * setColumns. setColumns rebuilds the pages and reuses existing fragments by column name. Two bus
 * events arrive on the main thread: a sort event replays setColumns with a new list, and a route
 * event moves the pager to a column by id.
 */
package com.obnorel.app.home.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.obnorel.app.R
import com.obnorel.app.app.AppCache
import com.obnorel.app.app.event.AppEvent
import com.obnorel.app.app.event.BindEventBus
import com.obnorel.app.app.utils.ColumnHelper
import com.obnorel.app.base.view.BaseLazyFragment
import com.obnorel.app.columns.model.ColumnModel
import com.obnorel.app.const_.IntentKey
import com.obnorel.app.databinding.FragmentHomeBinding
import com.obnorel.app.home.adapter.HomeColumnViewpagerAdapter
import com.obnorel.app.home.bean.ColumnBean
import com.obnorel.app.home.helper.FragmentCreateHelper
import com.obnorel.app.home.model.HomeViewModel
import com.obnorel.app.route.AcRoute
import com.obnorel.app.splash.bean.AppConfig.ConfigBean.BottomChannelsBean
import com.obnorel.app.utils.loadImage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页：一级栏目标签（按用户的排序），每个栏目一个页面；搜索、电子报、栏目管理
 */
@BindEventBus
class HomeFragment : BaseLazyFragment<FragmentHomeBinding, ColumnModel>() {
    private var homeId = 0
    /**
     * This is set in initView. setColumns, sortColumn and routeColumn all read it, so they need
     * initView to have run first.
     */
    private lateinit var columnAdapter: HomeColumnViewpagerAdapter

    /**
     * The ViewModel is scoped to the activity, so other fragments of the same activity that ask
     * for HomeViewModel see the recommendID set here.
     */
    private val homeViewModel: HomeViewModel by lazy {
        ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun enableLazy(): Boolean = false

    override fun getBundle(arguments: Bundle?) {
        super.getBundle(arguments)
        // Absent arguments or an absent bean leave homeId at 0. Otherwise key is converted with
        // toInt, so a key of "12" selects column 12.
        val bean = arguments?.getSerializable(IntentKey.DATA) as BottomChannelsBean?
        homeId = bean?.key?.toInt() ?: 0
    }

    override fun initView() {
        super.initView()
        val titleBar = mBindView.titleBar
        // The title bar is moved below the status bar by the cached height, but only when that
        // height is known, meaning above 0.
        if (AppCache.getStatusBarHeight() > 0) titleBar.titleParent.setPadding(0, AppCache.getStatusBarHeight(), 0, 0)
        titleBar.imageBack.visibility = View.GONE
        // When the config or its home part is absent, the logo stays visible with no image loaded.
        // The e-paper entry is then neither shown nor wired, and keeps its layout state.
        val home = AppCache.getConfig()?.config?.home
        titleBar.imageLogo.visibility = View.VISIBLE
        if (!home?.homeLogo.isNullOrEmpty()) titleBar.imageLogo.loadImage(home?.homeLogo)
        titleBar.linearSearch.visibility = View.VISIBLE
        titleBar.linearSearch.setOnClickListener { AcRoute.routeSearchActivity(mActivity) }
        if (!home?.epaperUrl.isNullOrEmpty()) {
            titleBar.imagePaper.visibility = View.VISIBLE
            titleBar.textPaper.visibility = View.VISIBLE
            titleBar.imagePaper.setOnClickListener { AcRoute.routeLinkActivity(mActivity, home?.epaperUrl!!) }
        }
        mBindView.root.findViewById<View>(R.id.text_column).setOnClickListener {
            AcRoute.routeColumnsManage(mActivity)
        }
        // childFragmentManager ties the column pages to this fragment. The adapter starts empty
        // and gets its pages only in setColumns.
        columnAdapter = HomeColumnViewpagerAdapter(childFragmentManager)
        mBindView.viewpager.adapter = columnAdapter
    }

    override fun initNet() {
        super.initNet()
        mViewModel.getChildColumn(homeId).observe(this) {
            // A null or empty list leaves the pager with the empty adapter from initView.
            val serviceColumns = it.columns ?: return@observe
            if (serviceColumns.isEmpty()) return@observe
            // 第一个一级栏目是推荐栏目
            homeViewModel.recommendID = serviceColumns[0].columnID
            // The recommend id above comes from the server's first column, read before
            // handlerColumn produces the list that is shown.
            setColumns(ColumnHelper.handlerColumn(serviceColumns))
        }
    }

    /**
     * The pages are rebuilt in the given order. The old name-to-fragment map is kept aside and the
     * adapter is emptied. Each column then takes the fragment stored under its columnName, or a
     * new one. Example: with old pages A, B, C and a new list C, A, the fragments for C and A are
     * found in the old map and added in that order, and B is not added again.
     */
    private fun setColumns(columns: ArrayList<ColumnBean>) {
        val fragments = columnAdapter.fragmentMap
        columnAdapter.fragmentMap = hashMapOf()
        columnAdapter.changeDataList(arrayListOf())
        for ((index, column) in columns.withIndex()) {
            // Columns are matched by columnName alone, not by id. A new fragment gets the column's
            // position in the new list.
            var fragment = fragments[column.columnName]
            if (fragment == null) {
                fragment = FragmentCreateHelper().create(column, index)
                // Only newly created article lists get this callback, which paints the title bar
                // in the colour they report. Reused fragments keep the callback from when they
                // were first made.
                if (fragment is ArticleListFragment) {
                    fragment.setStatusBarColor { color, _ -> mBindView.titleBar.titleParent.setBackgroundColor(color) }
                }
            }
            columnAdapter.addFragment(fragment, column)
        }
        // One notify is sent after the whole rebuild. The tab strip is then rebound, so it reads
        // the new set of pages.
        columnAdapter.notifyDataSetChanged()
        mBindView.tablayout.setViewPager(mBindView.viewpager)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sortColumn(event: AppEvent.SortColumnEvent) {
        // A null list in the event is ignored; otherwise the pages are rebuilt in the event's
        // order.
        event.mData?.let { setColumns(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun routeColumn(event: AppEvent.RouteColumn) {
        // The search goes by columnID through the adapter's current data list. No match gives -1,
        // and the page stays as it is.
        val index = columnAdapter.dataList.indexOfFirst { it.columnID == event.bean?.columnID }
        if (index >= 0) mBindView.viewpager.currentItem = index
    }

    companion object {
        /**
         * The arguments pass through unchanged; getBundle later reads the BottomChannelsBean from
         * DATA.
         */
        fun get(args: Bundle?): HomeFragment {
            val fragment = HomeFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
