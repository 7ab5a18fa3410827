/*
 * Shows a secondary column page. The CID from the intent picks a header image and is used to fetch
 * child columns. The child columns become a horizontally scrolling row of tabs above a ViewPager
 * whose fragments FragmentCreateHelper builds per position. bgView is an indicator one tab wide
 * that follows page drags in onPageScrolled and animates on selection, and the selected tab is
 * scrolled into view. itemWidth is shared state: it is set first in initView, then recomputed in
 * setTabWidth before getTabItem inflates tabs with it.
 */
package com.obnorel.app.home.view

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.obnorel.app.R
import com.obnorel.app.base.view.BaseActivity
import com.obnorel.app.columns.model.ColumnModel
import com.obnorel.app.const_.CID_BDC
import com.obnorel.app.const_.CID_FZZR
import com.obnorel.app.const_.CID_GDBH
import com.obnorel.app.const_.IntentKey
import com.obnorel.app.databinding.ActivityAnotherColumnBinding
import com.obnorel.app.home.adapter.HomeSortAdapter
import com.obnorel.app.home.bean.ColumnBean
import com.obnorel.app.home.helper.FragmentCreateHelper
import com.obnorel.app.utils.loadImage
import com.obnorel.dependencies.Utils.DisplayUtil

class AnotherColumnActivity : BaseActivity<ActivityAnotherColumnBinding, ColumnModel>() {
    override fun getLayoutId(): Int = R.layout.activity_another_column

    override fun setTitleText(): String = ""

    val helper = FragmentCreateHelper()

    /**
     * Width of one tab and of the indicator, in px: the real screen width minus 30 dp, divided by
     * the tab count per screen.
     */
    var itemWidth = 0

    var columns: ArrayList<ColumnBean>? = null

    var viewpagerAdapter: HomeSortAdapter? = null
    /**
     * Stays 0 when the intent carries no CID extra.
     */
    var initCid = 0


    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        intent?.let {
            initCid = it.getIntExtra(IntentKey.CID, 0)
        }
    }

    override fun initView() {
        super.initView()
        var imageId = 0
        if (initCid == CID_FZZR) {
            imageId = R.drawable.bg_fzzr_top
        } else if (initCid == CID_BDC) {
            imageId = R.drawable.bg_bdc_top
        } else if (initCid == CID_GDBH) {
            imageId = R.drawable.bg_gdbh_top
        }

        mBindView.image.setImageResource(imageId)

        // The default assumes four tabs. On a 1080 px screen where 30 dp converts to 90 px, (1080
        // - 90) / 4 = 247 px.
        itemWidth =
            (DisplayUtil.getRealScreenWidth(this) - DisplayUtil
                .dip2px(this, 30f)) / 4
        mBindView.bgView.layoutParams.width = itemWidth

        viewpagerAdapter = HomeSortAdapter(supportFragmentManager)

        mBindView.viewpager.adapter = viewpagerAdapter
        mBindView.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // The indicator follows the drag fraction. Halfway from page 1 to page 2 gives
                // 1.5, and with 247 px tabs that places it at 370.5 px.
                val a = (position + positionOffset) * itemWidth
                mBindView.bgView.translationX = a
            }

            override fun onPageSelected(position: Int) {
                selectTab(position)
                scrollToTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        textTitle?.typeface = Typeface.DEFAULT_BOLD
    }

    override fun initNet() {
        super.initNet()
        mViewModel.getChildColumn(initCid).observe(this) {
            textTitle?.text =  it.column?.columnName ?: ""
            textTitle?.visibility = View.VISIBLE
            if (!it.columns.isNullOrEmpty()) {
                // Stored in the field declared below setTabWidth; it is only reached for a
                // non-empty list, so size is at least 1.
                size = it.columns?.size ?: 0
                setTabWidth(size)

                columns = it.columns
                for (i in 0 until size) {
                    getTabItem(it.columns?.get(i)!!, i)
                }
                setFragment()
            }

        }
    }

    var size = 0
    private fun setTabWidth(size: Int) {
        // Up to five columns split the width evenly; six or more keep four per screen, and the
        // rest are reached by scrolling. For example, 3 columns over 990 px give 330 px tabs.
        val num = if (size >= 6) 4 else size
        itemWidth =
            (DisplayUtil.getRealScreenWidth(this) - DisplayUtil
                .dip2px(this, 30f)) / num
        mBindView.bgView.layoutParams.width = itemWidth
    }


    /**
     * 加载fragment
     */
    private fun setFragment() {
        val viewpager = mBindView.viewpager
        // Keeps every column's fragment alive off screen; 5 applies only when columns is null.
        viewpager.offscreenPageLimit = columns?.size ?: 5

        // Each page's fragment is created from the adapter's list entry at that position.
        viewpagerAdapter?.setItem { position, list ->
            helper.create(list[position], position)
        }
        // columns was assigned in initNet just before this call, so the non-null assertion holds
        // on that path.
        viewpagerAdapter?.setData(columns!!)
        viewpagerAdapter?.notifyDataSetChanged()
    }

    private fun getTabItem(item: ColumnBean, index: Int) {
        // Each tab takes the current itemWidth, which is why setTabWidth runs before the loop that
        // calls this.
        val view: View = layoutInflater.inflate(R.layout.item_fzzr_column_first_level, null)
        view.layoutParams = LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.MATCH_PARENT)
        val image = view.findViewById<ImageView>(R.id.image_column_pic)
        // Padding is in raw pixels, not dp.
        image.setPadding(15, 15, 15, 15)
        image.loadImage(item.imgUrl)
        val textView: TextView = view.findViewById(R.id.text_columnname)
        textView.text = item.columnName

        // Only the CID_FZZR column shows text labels; other columns get square, image-only tabs
        // itemWidth on each side.
        if (initCid == CID_FZZR) {
            textView.visibility = View.VISIBLE
        } else {
            image.layoutParams = LinearLayout.LayoutParams(itemWidth, itemWidth)
            image.invalidate()
            textView.visibility = View.GONE
        }

        mBindView.linearlayout.addView(view)

        // Changing currentItem to a different page also triggers onPageSelected, which animates
        // the indicator and scrolls the tab into view.
        view.setOnClickListener {
            selectTab(index)
            mBindView.viewpager.currentItem = index
        }
    }

    /**
     * 指示器移动到对应tab
     * @param position
     */
    private fun selectTab(position: Int) {
        // The target is an absolute offset: position 2 with 247 px tabs animates to 494 px over
        // 100 ms.
        val a = position * itemWidth.toFloat()
        val animator = ObjectAnimator.ofFloat(
            mBindView.bgView, "translationX", a
        )
        animator.duration = 100
        animator.start()
    }

    /**
     * 滚动scroollview
     */
    private fun scrollToTab(position: Int) {
        // This is null when position lies beyond the inflated tabs, in which case nothing scrolls.
        val view: View? = mBindView.linearlayout.getChildAt(position)
        if (view != null) {
            var scrollX: Int = view.getLeft()
            val right: Int = view.getRight()
            val width: Int = mBindView.scrollview.getWidth()
            val scrollScrollX: Int = mBindView.scrollview.getScrollX()

            // 标签不在可视区域内时才滚动
            if (scrollX >= scrollScrollX) {
                if (right <= scrollScrollX + width) {
                    return
                }
                // The tab overflows on the right. For example, right 1200 with width 990 scrolls
                // to 210, so the tab ends flush with the right edge. A tab starting left of the
                // viewport skips this block and scrolls to its own left edge.
                scrollX = right - width
            }

            //平滑移动
            mBindView.scrollview.smoothScrollTo(scrollX, 0)
        }
    }

}
