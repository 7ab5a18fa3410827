/*
 * Shows a two-pane screen: a left menu of multi-level columns and a right area that switches
 * between child fragments. initNet loads the sub-columns of the column passed in the arguments
 * into catalogData and gives them to the menu adapter as tree nodes. A menu tap reports a parent
 * position and an index, setData picks the column, and setFragment shows its fragment. Each
 * fragment is created once per column name and index, kept in fragmentMap, and afterwards only
 * hidden or shown. A search entry appears only for one named column.
 */
package com.obnorel.app.home.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.entity.node.BaseNode
import com.obnorel.app.R
import com.obnorel.app.app.model.AppThemeModel
import com.obnorel.app.base.view.BaseLazyFragment
import com.obnorel.app.columns.model.ColumnModel
import com.obnorel.app.const_.IntentKey
import com.obnorel.app.databinding.LayoutListWemediaNumBinding
import com.obnorel.app.home.adapter.ChildClick
import com.obnorel.app.home.adapter.MultilevelMenuAdapter
import com.obnorel.app.home.bean.ColumnBean
import com.obnorel.app.home.bean.MultiLevelColumn
import com.obnorel.app.home.helper.FragmentCreateHelper
import com.obnorel.app.route.AcRoute
import com.obnorel.app.utils.setLayoutManager

/**
 * @ClassName MultilevelLinkageArticleFragment
 * @Description 多级联动左右结构
 */
class MultilevelLinkageArticleFragment :
    BaseLazyFragment<LayoutListWemediaNumBinding, ColumnModel>() {

    private var categoryAdapter: MultilevelMenuAdapter? = null

    private var mColumn: ColumnBean? = null

    private val catalogData = ArrayList<MultiLevelColumn>()
    private val fragmentMap = HashMap<String, Fragment>()
    private val fragmentCreatHelper = FragmentCreateHelper()

    override fun getBundle(arguments: Bundle?) {
        super.getBundle(arguments)
        // Stays null when the key is absent; initView then skips the search entry and initNet asks
        // for id 0.
        mColumn = arguments?.getSerializable(IntentKey.DATA) as ColumnBean?
    }

    override fun initView() {
        super.initView()
        if (mColumn != null && mColumn?.columnName.equals("法规库")) {
            mBindView.linearSearch.visibility =
                if (mColumn?.columnName.equals("法规库")) View.VISIBLE else View.GONE
            mBindView.linearSearch.setOnClickListener {
                val size = categoryAdapter?.data?.size
                AcRoute.routeSearchActivity(mActivity, mColumn!!)
            }
        }

        // A theme change redraws every menu item so that it restyles.
        AppThemeModel.appThemeModel.observe(this) {
            categoryAdapter?.notifyDataSetChanged()
        }
        mBindView.leftRecyclerview.setLayoutManager(mActivity, 0, 0)
        categoryAdapter = MultilevelMenuAdapter(object : ChildClick {
            override fun onClick(index: Int, node: BaseNode, parentNode: Int) {
                // A first-level entry has no parent (-1): it stands at its own place in catalogData.
                setData(if (parentNode < 0) catalogData.indexOf(node as MultiLevelColumn) else parentNode, index)
            }

        })
        val data = categoryAdapter!!.data
        val size = data.size
        mBindView.leftRecyclerview.adapter = categoryAdapter
        categoryAdapter!!.notifyDataSetChanged()
    }

    private fun setData(parentNode: Int, index: Int) {
        // When the entry has child columns, a new ColumnBean is opened that copies only the id and
        // name of child index; otherwise the entry's own column is opened, and index still goes
        // into the cache key.
        val multi = catalogData.get(parentNode)
        if (multi.columns != null && multi.columns!!.size != 0) {
            val column = ColumnBean()
            column.columnID = multi.columns!!.get(index).columnID
            column.columnName = multi.columns!!.get(index).columnName
            setFragment(column, index)
        } else if (multi.column != null) {
            setFragment(multi.column!!, index)
        }
    }

    override fun initNet() {
        super.initNet()
        mViewModel.getSunColumnList(mColumn?.columnID ?: 0).observe(this) {
            if (!it.columns.isNullOrEmpty()) {
                // Responses are appended to catalogData without clearing it, and the adapter
                // always receives a new copy of the whole list cast to nodes.
                catalogData.addAll(it.columns!!)
            }
            categoryAdapter?.setNewInstance(ArrayList(catalogData.map { item -> item as BaseNode }))
        }
    }

    private fun setFragment(item: ColumnBean, index: Int) {
        //用来设置fragment显示隐藏切换,开启一个事务
        val transaction = childFragmentManager.beginTransaction()
        //循环遍历fragmentManager管理的所有的fragment,都设置为隐藏状态
        for (fragment in childFragmentManager.fragments) {
            transaction.hide(fragment);
        }
        // The key is the column name followed by the index, so name "A" with index 2 gives "A2";
        // the same string is used as the fragment tag.
        var fragment: Fragment? = fragmentMap[item.columnName + index]
        if (fragment == null) {
            fragment = fragmentCreatHelper.create(item, index)
            fragmentMap[item.columnName + index] = fragment;
            transaction.add(R.id.frame_content, fragment, item.columnName + index)
        }
        //当前选中的fragment显示出来
        transaction.show(fragment)
        // commit() only schedules the transaction, so the new fragment joins childFragmentManager
        // later; the map lookup is what stops a repeated tap from adding it twice.
        transaction.commit();
    }


    companion object {
        /**
         * The arguments set here are read back by getBundle to find the column to load.
         */
        fun get(args: Bundle?): MultilevelLinkageArticleFragment {
            val fragment = MultilevelLinkageArticleFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_list_wemedia_num
    }
}
