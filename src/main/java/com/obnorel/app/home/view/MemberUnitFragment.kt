/*
 * Shows the child columns of one parent column in a refreshable list, and for two specific parent
 * ids moves the first child into a header card above it. getBundle reads the parent id from the
 * arguments, initView sets up the list and ties pull-to-refresh to initNet, and initNet fetches
 * the children through the view model. Each response rebuilds the adapter, the header and the
 * click handlers. Tapping a list entry or the header opens that column through AcRoute.
 */
package com.obnorel.app.home.view

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.obnorel.app.R
import com.obnorel.app.base.view.BaseLazyFragment
import com.obnorel.app.columns.model.ColumnModel
import com.obnorel.app.const_.IntentKey
import com.obnorel.app.databinding.FragmentListCardBinding
import com.obnorel.app.home.adapter.MemberUnitAdapter
import com.obnorel.app.home.bean.ColumnBean
import com.obnorel.app.home.bean.FirstLevelColumn
import com.obnorel.app.route.AcRoute
import com.obnorel.app.utils.setLayoutManager

class MemberUnitFragment : BaseLazyFragment<FragmentListCardBinding, ColumnModel>() {
    var mCid: Int? = 0
    override fun getBundle(arguments: Bundle?) {
        super.getBundle(arguments)
        // A missing bundle or key both leave the id at 0, which initNet then sends as the parent
        // id.
        mCid = arguments?.getInt(IntentKey.CID, 0) ?: 0
    }

    override fun initView() {
        super.initView()
        mBindView.recycler.setPadding(0, 0, 0, 0)
        mBindView.recycler.setLayoutManager(mActivity, 1, 3)
        // Paging is off because each response delivers the whole child list, so only
        // pull-to-refresh is wired up.
        mBindView.refreshLayout.setEnableLoadMore(false)
        mBindView.refreshLayout.setOnRefreshListener {
            initNet()
        }
    }

    override fun initNet() {
        super.initNet()
        mViewModel.getChildColumn(mCid ?: 0).observe(this) { column: FirstLevelColumn ->
            if (column.columns?.isEmpty() == true) {
                // An empty child list leaves the previous adapter and header in place and only
                // stops the refresh indicator.
                mBindView.refreshLayout.finishRefresh()
                return@observe
            }
            // A new adapter is created for every response, so a refresh replaces the list instead
            // of appending to it.
            val adapter = MemberUnitAdapter()
            val columns = column.columns
            // For these columns the first entry is shown as a header, not in the list
            val list: List<ColumnBean>? =
                if (mCid == 20581 || mCid == 557899) {
                    column.columns?.subList(1, column.columns!!.size)
                } else {
                    column.columns
                }
            adapter.setList(list)
            mBindView.recycler.adapter = adapter
            val header = mBindView.root.findViewById<View>(R.id.header)
            if (mCid == 20581 || mCid == 557899) {
                if (columns.isNullOrEmpty()) {
                    header.visibility = View.GONE
                } else {
                    header.visibility = View.VISIBLE
                    val bean = columns[0]
                    mBindView.header.headerTextColumnname.text = bean.columnName
                    Glide.with(mActivity).load(bean.smallImgUrl).centerCrop()
                        .placeholder(R.drawable.placeholder_1_3).dontAnimate()
                        .into(mBindView.header.headerImageColumnPic)
                    mBindView.header.headerLinearlayout.setOnClickListener {
                        AcRoute.routeAllColumn(mActivity, bean.columnID)
                    }
                }
            } else {
                header.visibility = View.GONE
            }
            // For the two header ids the list came from subList(1, size), so positions shift by
            // one: list position 0 maps to columns[1].
            adapter.setOnItemClickListener { _, _, position ->
                val columnID = if (mCid == 20581 || mCid == 557899) {
                    column.columns!![position + 1].columnID
                } else {
                    column.columns!![position].columnID
                }
                AcRoute.routeAllColumn(mActivity, columnID)
            }
            mBindView.refreshLayout.finishRefresh()
        }
    }

    companion object {
        /**
         * The arguments set here are read back by getBundle when the fragment starts.
         */
        fun get(args: Bundle?): MemberUnitFragment {
            val fragment = MemberUnitFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_list_card
    }
}
