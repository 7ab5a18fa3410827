/*
 * Shows a column's child columns as a row of equal-width tabs above a ViewPager of child pages.
 * getBundle reads the column id and two display flags. initView sizes the tabs and wires the
 * pager. initNet asks ColumnModel for the child columns, adds one tab view per column and hands
 * the list to HomeSortAdapter. A single highlight view, bgView, follows the pager's scroll offset
 * while dragging and animates to a tab when one is selected, and scrollToTab shifts the tab
 * strip's scroll view so the selected tab stays visible.
 */
package com.obnorel.app.home.view

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.obnorel.app.R
import com.obnorel.app.base.view.BaseLazyFragment
import com.obnorel.app.columns.model.ColumnModel
import com.obnorel.app.const_.CID_FZZR
import com.obnorel.app.const_.IntentKey
import com.obnorel.app.databinding.LayoutAnotherColumnBinding
import com.obnorel.app.home.adapter.HomeSortAdapter
import com.obnorel.app.home.bean.ColumnBean
import com.obnorel.app.home.helper.FragmentCreateHelper
import com.obnorel.app.route.AcRoute
import com.obnorel.app.utils.loadImage
import com.obnorel.dependencies.Utils.DisplayUtil

class AnotherColumnFragment : BaseLazyFragment<LayoutAnotherColumnBinding, ColumnModel>() {

    /**
     * Number of child columns in the last non-empty response; it bounds the loop that builds tab
     * views.
     */
    var size = 0
    var initCid: Int = 0
    var showTopImg = false

    var showSearch = false

    private var mColumn: ColumnBean? = null

    var columns: java.util.ArrayList<ColumnBean>? = null

    var viewpagerAdapter: HomeSortAdapter? = null

    override fun getBundle(arguments: Bundle?) {
        super.getBundle(arguments)
        initCid = arguments?.getInt(IntentKey.CID, 0) ?: 0
        showTopImg = arguments?.getBoolean(IntentKey.BOOL_SHOWTOPIMG, false) ?: false
        showSearch = arguments?.getBoolean(IntentKey.BOOL_SHOWSEARCH, false) ?: false
    }

    /**
     * Tab and highlight width in pixels, set in initView. getTabItem and both offset formulas read
     * it, so tabs must be built after initView has run.
     */
    var itemWidth = 0

    override fun initView() {
        super.initView()

        mBindView.linearSearch.visibility = if (showSearch) View.VISIBLE else View.GONE
        mBindView.linearSearch.setOnClickListener {
            // Does nothing until a child-column response has set mColumn.
            mColumn?.let { AcRoute.routeSearchActivity(mActivity as Activity, it) }
        }
        mBindView.image.visibility = if (showTopImg) View.VISIBLE else View.GONE
        if (showTopImg) {
            mBindView.image.setImageResource(
                if (initCid == CID_FZZR) R.drawable.bg_fzzr_top else R.drawable.bg_bdc_top
            )
        }


        // A quarter of the screen width after 30dp of padding, using integer division. For
        // example, a 1080 px screen at density 3 gives (1080 - 90) / 4 = 247 px, so four tabs fill
        // the row.
        itemWidth = (DisplayUtil.getRealScreenWidth(mActivity as Activity) -
                DisplayUtil.dip2px(mActivity as Context, 30f)) / 4

        mBindView.bgView.layoutParams.width = itemWidth
        viewpagerAdapter = HomeSortAdapter(childFragmentManager)
        mBindView.viewpager.adapter = viewpagerAdapter
        mBindView.viewpager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
                    // The highlight moves with the drag. On page 1 dragged halfway (0.5) with 247
                    // px tabs, it sits at 1.5 * 247 = 370.5 px, between tabs 1 and 2.
                    val l = (p1 + p0) * itemWidth
                    mBindView.bgView.translationX = l
                }

                override fun onPageSelected(p0: Int) {
                    selectTab(p0)
                    scrollToTab(p0)
                }

                override fun onPageScrollStateChanged(p0: Int) {
                }
            })
    }

    override fun initNet() {
        super.initNet()

        mViewModel.getChildColumn(initCid).observe(this) {
            // A null or empty list returns early and keeps whatever tabs and pages are
            // already shown.
            if (it.columns.isNullOrEmpty())
                return@observe
            size = it.columns?.size ?: 0
            mColumn = it.column
            columns = it.columns
            // Tab views are appended to linearlayout, which is not cleared here; index i is the
            // page position the tab jumps to.
            for (i in 0 until size) {
                getTabItem(columns?.get(i)!!, i)
            }
            setFragment()
        }
    }

    val helper = FragmentCreateHelper()

    private fun setFragment() {
        val viewpager = mBindView.viewpager
        // Keeps every child page alive; 5 is used only when columns is null.
        viewpager.offscreenPageLimit = columns?.size ?: 5
        viewpagerAdapter?.setItem { position: Int, list: java.util.ArrayList<ColumnBean> ->
            helper.create(list[position], position)
        }
        viewpagerAdapter?.setData(columns!!)
        viewpagerAdapter?.notifyDataSetChanged()
    }

    private fun getTabItem(item: ColumnBean, index: Int) {
        // Inflated with no parent, so the layout params are set by hand on the next line to give
        // each tab itemWidth.
        val view = layoutInflater.inflate(R.layout.item_fzzr_column_first_level, null)
        view.layoutParams = LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.MATCH_PARENT)
        loadImage(view.findViewById<ImageView>(R.id.image_column_pic), item.imgUrl)
        view.findViewById<TextView>(R.id.text_columnname).text = item.columnName
        mBindView.linearlayout.addView(view)
        view.setOnClickListener {
            selectTab(index)
            mBindView.viewpager.currentItem = index
        }
    }


    private fun selectTab(position: Int) {
        // Animates the highlight over 100 ms to position * itemWidth. For example, tab 3 with 247
        // px tabs lands at 741 px.
        val l = position.toFloat() * itemWidth
        val animator = ObjectAnimator.ofFloat(mBindView.bgView, "translationX", l)
        animator.duration = 100
        animator.start()
    }

    /**
     * Scrolls the tab strip only when the tab is partly hidden. A left edge before scrollX aligns
     * the tab to the left, and a right edge past scrollX + width aligns it to the right. With
     * scrollX 0, width 1000 and a tab spanning 988 to 1235, it scrolls to 235.
     */
    private fun scrollToTab(position: Int) {
        val childAt = mBindView.linearlayout.getChildAt(position)
        val left = childAt?.left
        val right = childAt?.right

        if (childAt == null) {
            return
        }
        val currlentScrollX = mBindView.scrollview.scrollX
        if (left != null) {

            // 新Tab的左边小于目前屏幕滑动的距离
            if (left < currlentScrollX) {
                mBindView.scrollview.smoothScrollTo(left, 0)
            } else {
                if (right != null) {
                    // 新Tab的右边超出当前可见区域
                    if (right > currlentScrollX + mBindView.scrollview.width) {
                        mBindView.scrollview.smoothScrollTo(right - mBindView.scrollview.width, 0)
                    }
                }
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.layout_another_column

    companion object {

        operator fun get(args: Bundle?): AnotherColumnFragment {
            val fragment = AnotherColumnFragment()
            fragment.arguments = args

            return fragment
        }
    }

}
