/*
 * Lists a column's child columns through GridColumnAdapter with pull-to-refresh and no load-more.
 * initNet asks ColumnModel for the children of initCid and feeds them to the adapter, and a
 * refresh simply calls initNet again. Tapping a cell opens a shell screen with the parent column,
 * a fixed shell-type string and the tapped position.
 */
package com.obnorel.app.home.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import com.obnorel.app.R
import com.obnorel.app.base.view.BaseLazyFragment
import com.obnorel.app.bean.FragmentArgs
import com.obnorel.app.columns.model.ColumnModel
import com.obnorel.app.const_.IntentKey
import com.obnorel.app.databinding.FragmentArticlelistBinding
import com.obnorel.app.home.adapter.GridColumnAdapter
import com.obnorel.app.home.adapter.HomeSortAdapter
import com.obnorel.app.home.bean.ColumnBean
import com.obnorel.app.home.helper.FragmentCreateHelper
import com.obnorel.app.route.AcRoute
import com.obnorel.app.utils.setLayoutManager

class GridColumnFragment : BaseLazyFragment<FragmentArticlelistBinding, ColumnModel>() {

    private val gridColumnAdapter: GridColumnAdapter by lazy { GridColumnAdapter(R.layout.item_column_gridview) }

    var initCid = 0
    var viewpagerAdapter: HomeSortAdapter? = null

    var columns: java.util.ArrayList<ColumnBean>? = null

    var column: ColumnBean? = null

    override fun getBundle(arguments: Bundle?) {
        super.getBundle(arguments)
        initCid = arguments?.getInt(IntentKey.CID, 0) ?: 0
    }

    var size: Int = 0

    /**
     * Holds the LiveData from the last request so the next initNet can detach from it before
     * observing a new one.
     */
    private var childColumnData: LiveData<*>? = null

    override fun initNet() {
        super.initNet()
        // Without this removal, each refresh would leave an observer on the previous request's
        // LiveData.
        childColumnData?.removeObservers(this)
        val data = mViewModel.getChildColumn(initCid)
        childColumnData = data
        data.observe(this) {
            mBindView.refreshLayout.finishRefresh()
            // Refresh is finished in every case. Only a non-null empty list returns early and
            // keeps the current cells; a null list still reaches setNewInstance.
            if (it.columns != null && it.columns!!.isEmpty())
                return@observe
            columns = it.columns
            column = it.column
            gridColumnAdapter.setNewInstance(columns)
        }
    }

    val helper = FragmentCreateHelper()

    override fun initView() {
        super.initView()
        mBindView.refreshLayout.setOnRefreshListener { initNet() }
        mBindView.refreshLayout.setEnableLoadMore(false)
        mBindView.recycler.setLayoutManager(mActivity as Context, 1, 3)
        mBindView.recycler.adapter = gridColumnAdapter
        // Before any response has set column, an empty ColumnBean is passed. The position i is the
        // tapped cell's index in the adapter.
        gridColumnAdapter.setOnItemClickListener { adapter, view, i ->
            AcRoute.routeShellAc(
                mActivity as Activity, listOf(
                    FragmentArgs.ColumnBeanArg(IntentKey.DATA, column ?: ColumnBean()),
                    FragmentArgs.StringArg(IntentKey.SHELL_TYPE, "智库"),
                    FragmentArgs.IntArg(IntentKey.INDEX, i)
                )
            )
        }
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_articlelist

    companion object {

        operator fun get(args: Bundle?): GridColumnFragment {
            val fragment = GridColumnFragment()
            fragment.arguments = args

            return fragment
        }
    }
}
