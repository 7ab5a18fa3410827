/*
 * A column id is read from the arguments, and ColumnModel is asked for that column's child
 * columns. One page is built per child through FragmentCreateHelper. The tab strip is then linked
 * to the filled pager.
 */
package com.obnorel.app.home.view

import android.os.Bundle
import com.obnorel.app.R
import com.obnorel.app.base.view.BaseLazyFragment
import com.obnorel.app.columns.model.ColumnModel
import com.obnorel.app.const_.IntentKey
import com.obnorel.app.databinding.FragmentHasTabChildBinding
import com.obnorel.app.home.adapter.HomeViewPagerAdapter
import com.obnorel.app.home.helper.FragmentCreateHelper

/**
 * 栏目的子栏目以标签页显示
 */
class HasTabChildFragment : BaseLazyFragment<FragmentHasTabChildBinding, ColumnModel>() {
    private var mCid = 0

    override fun getLayoutId(): Int = R.layout.fragment_has_tab_child

    override fun getBundle(arguments: Bundle?) {
        super.getBundle(arguments)
        // Missing arguments or a missing key give 0, and that 0 is then requested as the column
        // id.
        mCid = arguments?.getInt(IntentKey.CID, 0) ?: 0
    }

    override fun initNet() {
        super.initNet()
        mViewModel.getChildColumn(mCid).observe(this) {
            val columns = it.columns
            // When there are no children, nothing is built and the pager is left without an
            // adapter.
            if (columns.isNullOrEmpty()) return@observe
            val adapter = HomeViewPagerAdapter(childFragmentManager)
            for ((index, column) in columns.withIndex()) {
                // Each child is created with its position in the list, and its columnName becomes
                // the page's title.
                adapter.addFragment(FragmentCreateHelper().create(column, index), column.columnName)
            }
            mBindView.viewpager.adapter = adapter
            // The tab strip is bound only after the adapter is set, so it is bound to the filled
            // pager.
            mBindView.tablayout.setViewPager(mBindView.viewpager)
        }
    }

    companion object {
        /**
         * The arguments pass through unchanged; getBundle later reads CID from them.
         */
        fun get(args: Bundle?): HasTabChildFragment {
            val fragment = HasTabChildFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
