/*
 * Hosts four child pages in a ViewPager bound to a tab strip, one page per label in arry, each
 * created by FragmentCreateHelper from the label and its position. getBundle reads only the index,
 * and initNet loads nothing.
 */
package com.obnorel.app.home.view

import android.os.Bundle
import com.obnorel.app.R
import com.obnorel.app.base.view.BaseLazyFragment
import com.obnorel.app.columns.model.ColumnModel
import com.obnorel.app.const_.IntentKey
import com.obnorel.app.databinding.FragmentAttentionBinding
import com.obnorel.app.home.adapter.HomeViewPagerAdapter
import com.obnorel.app.home.helper.FragmentCreateHelper

class AttentionFragment : BaseLazyFragment<FragmentAttentionBinding, ColumnModel>() {

    var mCid = 0
    var type = 0
    private var index = -1

    override fun getBundle(arguments: Bundle?) {
        super.getBundle(arguments)
        // Requires non-null arguments; the !! throws on a missing Bundle.
        index = arguments!!.getInt(IntentKey.INDEX)
    }

    override fun initNet() {
        super.initNet()

    }

    var arry = arrayOf("自然号", "喜好", "点赞", "收藏")
    override fun initView() {
        super.initView()
        val adapter = HomeViewPagerAdapter(childFragmentManager)
        val helper = FragmentCreateHelper()
        // A label's position in arry is both the index passed to create and its page order in the
        // adapter.
        arry.forEachIndexed { index, s ->
            adapter.addFragment(helper.create(s, index), s)
        }
        mBindView.viewpager.adapter = adapter
        mBindView.tablayout.setViewPager(mBindView.viewpager)
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_attention

    companion object {

        operator fun get(args: Bundle?): AttentionFragment {
            val fragment = AttentionFragment()
            fragment.arguments = args

            return fragment
        }
    }
}

const val ATTENTION_CID = -1
