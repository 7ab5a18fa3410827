/*
 * Hosts a two-tab pager whose tab strip is bound to it. The first tab is a MediaNewsListFragment
 * with type LIST_MEDIA_NORMAL, and the second is a MediaCatalogFragment. The tab indicator follows
 * the app theme color through AppThemeModel.
 */
package com.obnorel.app.wedia.view

import android.os.Bundle
import com.obnorel.app.R
import com.obnorel.app.app.model.AppThemeModel
import com.obnorel.app.base.view.BaseLazyFragment
import com.obnorel.app.const_.IntentKey
import com.obnorel.app.databinding.LayoutWemediaBinding
import com.obnorel.app.home.adapter.HomeViewPagerAdapter
import com.obnorel.app.wedia.model.MediaModel

class MediaFragment : BaseLazyFragment<LayoutWemediaBinding, MediaModel>() {
    companion object {
        fun get(args: Bundle?): MediaFragment {
            val fragment = MediaFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun enableLazy(): Boolean {
        // Returns false to the base class's lazy-loading switch for this host.
        return false
    }

    override fun initNet() {
        super.initNet()
    }

    override fun initView() {
        super.initView()
        AppThemeModel.appThemeModel.observe(this) {
            mBindView.tablayout.setIndicatorColor(AppThemeModel.getThemeColor())
        }
        // The color is set here directly as well as in the observer, so the indicator has the
        // theme color even if the LiveData has not emitted yet.
        mBindView.tablayout.setIndicatorColor(AppThemeModel.getThemeColor())
        mBindView.tablayout.setBackgroundColor(resources.getColor(R.color.white))
        val adapter = HomeViewPagerAdapter(childFragmentManager)
        val bundle3 = Bundle()
        bundle3.putInt(IntentKey.TYPE, LIST_MEDIA_NORMAL)
        val f3 = MediaNewsListFragment.get(bundle3)
        val fragment3 =
            MediaCatalogFragment.get(Bundle())//我的关注
        adapter.addFragment(f3, "推荐")
        adapter.addFragment(fragment3, "关注")
        mBindView.viewpager.adapter = adapter
        // Bound after the pager has its adapter, which the tab strip reads its tabs from.
        mBindView.tablayout.setViewPager(mBindView.viewpager)

    }

    override fun getLayoutId(): Int {
        return R.layout.layout_wemedia
    }
}
