/*
 * Shows the article lists for one column, using the column id passed in the intent. The view model
 * first loads that column's detail. If the column has no parent, nothing is shown. Columns named
 * "自然头条" or "置顶要闻" get a single article-list page with the tab strip hidden. Any other child
 * column loads its parent's children, builds one tab per sibling, and opens on the tab whose id
 * matches the intent id.
 */
package com.obnorel.app.columns.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.obnorel.app.R
import com.obnorel.app.base.view.BaseActivity
import com.obnorel.app.columns.model.ColumnModel
import com.obnorel.app.const_.IntentKey
import com.obnorel.app.databinding.LayoutAllColumnListBinding
import com.obnorel.app.home.adapter.HomeViewPagerAdapter
import com.obnorel.app.home.bean.FirstLevelColumn
import com.obnorel.app.home.view.ArticleListFragment

class AllColumnsListActivity: BaseActivity<LayoutAllColumnListBinding, ColumnModel>() {
    /**
     * Column id from the intent, 0 when the extra is missing; used both for the detail request and
     * to choose the starting tab in setTabData.
     */
    private var mCid = 0

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        mCid = intent?.getIntExtra(IntentKey.CID, 0)?:0
    }

    override fun initView() {
        super.initView()
        mBindView.title.root.visibility = View.VISIBLE

    }


    override fun initNet() {
        super.initNet()
        mViewModel.getColumnDetail(mCid).observe(this) {
            it ?: return@observe

            // A top-level column (parentID 0) leaves the pager without an adapter.
            if (it.parentID != 0) {

                when {
                    // These two columns are shown on their own: one fragment titled with the
                    // column name, and no visible tabs.
                    it.columnName.equals("自然头条")
                        || it.columnName.equals("置顶要闻") -> {

                        textTitle?.let { textTitle ->
                            textTitle.visibility = View.VISIBLE
                            textTitle.text = it.columnName
                        }

                        val adapter = HomeViewPagerAdapter(supportFragmentManager)
                        val bundle = Bundle()
                        bundle.putSerializable(IntentKey.DATA, it)
                        bundle.putInt(IntentKey.CID, it.columnID)
                        adapter.addFragment(ArticleListFragment.get(bundle), it.columnName!!)

                        mBindView.viewpagerNomal.adapter = adapter
                        mBindView.tablayoutNomal.setViewPager(mBindView.viewpagerNomal)

                        mBindView.tablayoutNomal.visibility = View.GONE

                    }
                    else -> {
                        // Siblings are loaded through parentID, so the screen shows the whole
                        // parent group rather than just the requested column; a null or empty
                        // child list leaves the screen empty.
                        mViewModel.getChildColumn(it.parentID).observe(this) {

                            if ( it.columns.isNullOrEmpty()) return@observe

                            textTitle?.let { textTitle ->
                                textTitle.visibility = View.VISIBLE
                                textTitle.text = it.column?.columnName
                            }
                            setTabData(it)
                        }
                    }
                }
            }

        }

    }


    /**
     * Builds one ArticleListFragment per child, each given the column bean, its id and its
     * position. currentIndex ends at the last child whose id equals mCid: with ids [3, 7, 9] and
     * mCid 7 the pager opens at index 1, and with no match it stays at 0.
     */
    fun setTabData(data: FirstLevelColumn?) {
        var currentIndex = 0
        val columns = data?.columns
        val adapter = HomeViewPagerAdapter(supportFragmentManager)
        for ((index, item) in columns!!.withIndex()) {
            if (item.columnID == mCid) currentIndex = index
            val bundle = Bundle()
            bundle.putSerializable(IntentKey.DATA, item)
            bundle.putInt(IntentKey.CID, item.columnID)
            bundle.putInt(IntentKey.INDEX, index)
            adapter.addFragment(ArticleListFragment.get(bundle), item.columnName!!)
        }

        mBindView.viewpagerNomal.adapter = adapter
        mBindView.tablayoutNomal.setViewPager(mBindView.viewpagerNomal)
        // Set after the adapter is attached, so the index refers to the new pages.
        mBindView.viewpagerNomal.currentItem = currentIndex
    }

    override fun getLayoutId(): Int = R.layout.layout_all_column_list
}
