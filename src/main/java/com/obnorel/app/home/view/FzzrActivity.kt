/*
 * Shows the child columns of the CID_FZZR column as a row of tabs above a ViewPager, with a
 * highlight view sliding under the current tab. initView sizes the tabs and wires a pager listener
 * that moves the highlight while swiping. initNet then observes the child-column request, inflates
 * one tab per column and fills the pager through FragmentCreatHelper. Clicking a tab animates the
 * highlight and switches the pager page, so tabs and pages must stay in the same order. disposeUrl
 * fills a phone placeholder in a URL from the cached user.
 */
package com.obnorel.app.home.view

import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.obnorel.app.R
import com.obnorel.app.app.AppCache
import com.obnorel.app.base.view.BaseActivity
import com.obnorel.app.columns.model.ColumnModel
import com.obnorel.app.const_.CID_FZZR
import com.obnorel.app.databinding.ActivityFzzrBinding
import com.obnorel.app.home.adapter.HomeSortAdapter
import com.obnorel.app.home.bean.ColumnBean
import com.obnorel.app.home.bean.FirstLevelColumn
import com.obnorel.app.home.helper.FragmentCreatHelper
import com.obnorel.app.utils.loadImage
import com.obnorel.dependencies.Utils.DisplayUtil

class FzzrActivity : BaseActivity<ActivityFzzrBinding, ColumnModel>() {

    /**
     * Set from the latest non-empty column response; setFragment reads it, so it must be assigned
     * before that call.
     */
    var columns: ArrayList<ColumnBean>? = null
    /**
     * Width in pixels of each tab and of the highlight. It is computed in initView, before any tab
     * is inflated.
     */
    var itemWidth: Int = 0

    override fun setTitleText(): String {
        return "\"法治自然\"矩阵"
    }

    var size = 0
    var viewpagerAdapter: HomeSortAdapter? = null
    val helper: FragmentCreatHelper = FragmentCreatHelper()
    override val layoutId: Int
        get() = R.layout.activity_fzzr

    override fun initView() {
        super.initView()
        // Four tabs fit across the screen after 30dp of margin. For example, a 1080px screen at 3x
        // density gives (1080 - 90) / 4 = 247px per tab.
        itemWidth = (DisplayUtil.getRealScreenWidth(this) - DisplayUtil.dip2px(this, 30f)) / 4
        getMBindView().bgView.layoutParams.width = itemWidth

        viewpagerAdapter = HomeSortAdapter(supportFragmentManager)
        getMBindView().viewpager.adapter = viewpagerAdapter
        getMBindView().viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {
                // Page index plus swipe fraction, times the tab width, keeps the highlight under
                // the matching tab. Halfway from page 1 to page 2, it sits at 1.5 × itemWidth.
                val toX = (i + v) * itemWidth
                getMBindView().bgView.translationX = toX
            }

            override fun onPageSelected(i: Int) {
            }

            override fun onPageScrollStateChanged(i: Int) {
            }
        })

        getTextTitle()?.typeface = Typeface.DEFAULT_BOLD

    }

    override fun initNet() {
        super.initNet()
        getMViewModel().getChildColumn(CID_FZZR).observe(this) {
            val firstLevelColumn = it as FirstLevelColumn?
            if (firstLevelColumn?.columns.isNullOrEmpty()) {
                return@observe
            }

            size = firstLevelColumn?.columns?.size ?: 0
            columns = firstLevelColumn!!.columns

            // Tabs are appended in list order, so each tab's index equals its pager page.
            for (i in 0 until size) {
                getTabItem(firstLevelColumn.columns!![i], i)
            }
            setFragment()
        }
    }

    private fun setFragment() {
        // Keeps every column page alive; the fallback of 5 applies only when columns is null.
        getMBindView().viewpager.offscreenPageLimit = columns?.size ?: 5
        // The adapter builds each page from its position and the column list.
        viewpagerAdapter?.setItem { i, list ->
            helper.create(list[i], i)
        }
        viewpagerAdapter?.data = columns!!
        viewpagerAdapter?.notifyDataSetChanged()
    }

    /**
     * 版块
     */
    private fun getTabItem(item: ColumnBean, index: Int) {
        val view: View =
            layoutInflater.inflate(R.layout.item_fzzr_column_first_level, null)
        // The fixed width makes tab i start at i × itemWidth, which the highlight offsets assume.
        view.layoutParams = LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT)
        //设置父layout的参数
        val imgColumnPic = view.findViewById<View>(R.id.image_column_pic) as ImageView
        loadImage(imgColumnPic, item.imgUrl)
        (view.findViewById<View>(R.id.text_columnname) as TextView).text = item.columnName
        getMBindView().linearlayout.addView(view)

        view.setOnClickListener {
            selectTab(index)
            getMBindView().viewpager.currentItem = index

        }

    }

    private fun selectTab(position: Int) {
        // Animates the highlight to the tab's left edge over 100 ms. The scroll listener also
        // moves it while the page changes.
        val moveTo = position * itemWidth
        val move: ObjectAnimator = ObjectAnimator.ofFloat(
            getMBindView().bgView, "translationX", moveTo.toFloat()
        )
        move.duration = 100
        move.start()
    }


    /**
     * With no user, the {{phone}} placeholder is removed. For a logged-in user, the mobile number
     * replaces {{phone}} or is appended after a trailing phoneNumber=; a null mobile becomes an
     * empty string.
     */
    fun disposeUrl(url: String): String {
        val user = AppCache.getUser()
        return if (user == null) {
            url.replace("{{phone}}", "")
        } else if (url.contains("{{phone}}")) {
            url.replace("{{phone}}", user.mobile ?: "")
        } else if (url.endsWith("phoneNumber=")) {
            url + (user.mobile ?: "")
        } else {
            url
        }
    }
}
