/*
 * A search screen that shows search history and hot articles until a query runs, then hides both
 * and sends the query to the SearchFragment held by a ViewPager. Keyboard searches, history tag
 * taps and the condition panel's search button all go through currentFragmentSearch, which stores
 * the query in mKey and adds it to AppCache history. The condition panel keeps a scope in
 * searchLocation, set by setConditionDrawable, and a date range set through one shared time picker
 * whose target field is chosen by index. Hot articles come from the view model in initNet, and
 * whether they show depends on the isSearching flag that UI actions set.
 */
package com.obnorel.app.search

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.obnorel.app.R
import com.obnorel.app.app.AppCache
import com.obnorel.app.base.view.BaseActivity
import com.obnorel.app.const_.IntentKey
import com.obnorel.app.databinding.ActivitySearchBinding
import com.obnorel.app.home.adapter.HomeViewPagerAdapter
import com.obnorel.app.home.bean.Article
import com.obnorel.app.home.bean.ColumnBean
import com.obnorel.app.route.AcRoute
import com.obnorel.app.search.adapter.HotSearchAdapter
import com.obnorel.app.search.model.SearchModel
import com.obnorel.app.utils.setDefaultManager
import com.obnorel.dependencies.Utils.EditTextUtils
import com.obnorel.dependencies.Utils.ToastUtils
import com.obnorel.dependencies.widget.flowlayout.FlowLayout
import com.obnorel.dependencies.widget.flowlayout.TagAdapter
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 查询activity
 */
class SearchActivity : BaseActivity<ActivitySearchBinding, SearchModel>() {

    /**
     * Set only when the intent carries an extra; when non-null, the fragment gets index 3, the tab
     * strip and sort icon stay hidden after a search, and its columnID is passed to the search,
     * otherwise 0 is passed.
     */
    private var columnBean: ColumnBean? = null

    // 搜索范围：0 全部 1 标题 2 内容 3 作者
    private var searchLocation = 0
    /**
     * Last query given to currentFragmentSearch; the condition search and page changes reuse it,
     * and while it is empty a page change runs no search.
     */
    private var mKey = ""
    /**
     * The same list is handed to mHotAdapter, so initNet refills it in place and the click handler
     * indexes it by adapter position.
     */
    private val mHotData = ArrayList<Article>()
    private lateinit var mHotAdapter: HotSearchAdapter

    /**
     * Both hold yyyy-MM-dd strings from getTime and stay empty until the picker confirms a date
     * for that end.
     */
    private var mStartTime = ""
    private var mEndTime = ""

    /**
     * Built once in initTimePicker and shared by the start and end labels.
     */
    private var pvTime: TimePickerView? = null
    /**
     * Picker target: 1 writes the start date, 2 the end date, and any other value, including the
     * initial 0, drops the selection.
     */
    private var index = 0
    /**
     * Tapping the search bar or a history tag sets this, and the clear button inverts it; initNet
     * reads it to keep the hot section hidden during a search.
     */
    private var isSearching = false

    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // The extra is cast unchecked to ColumnBean; with no extra, columnBean stays null.
        val serializableExtra = intent?.getSerializableExtra(IntentKey.DATA)
        serializableExtra?.let {
            columnBean = it as ColumnBean
        }
    }


    /**
     * Reads columnBean, so it depends on getIntentData having run first; initTimePicker runs
     * before any click can call pvTime.show().
     */
    override fun initView() {
        super.initView()
        initTimePicker()
        mBindView.constrainTab.visibility = View.INVISIBLE

        mBindView.relativeSearchHistory.visibility = View.VISIBLE
        mBindView.relativeSearchHot.visibility = View.GONE
        mBindView.framelayout.visibility = View.INVISIBLE

        mBindView.linearSearch.setOnClickListener {
            // Opening the keyboard here also marks a search in progress, so hot articles that load
            // later stay hidden.
            EditTextUtils.showSoftInputFromWindow(this, mBindView.editSearch)
            isSearching = true
        }

        columnBean?.let {
            if (it.columnName == "法规库") {
                mBindView.editSearch.hint = "搜索法规库"
            }
        }

        mBindView.textCancel.setOnClickListener {
            finish()
        }

        // 即时监测搜索框状态
        mBindView.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // The clear icon shows only for non-blank text: "  " hides it, " a" shows it.
                if (TextUtils.isEmpty(editable.toString().trim())) {
                    mBindView.imageClearSearch.visibility = View.GONE
                } else {
                    mBindView.imageClearSearch.visibility = View.VISIBLE
                }
            }
        })

        // 键盘搜索键触发搜索
        mBindView.editSearch.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {  // 搜索
                // Trimming with it <= ' ' removes spaces and control characters from both ends;
                // blank input shows a toast and runs no search.
                val input = textView.text.toString().trim { it <= ' ' }
                if (TextUtils.isEmpty(input)) {
                    ToastUtils.showShort("请输入内容！！")
                    return@setOnEditorActionListener false
                }
                currentFragmentSearch(input, searchLocation, mStartTime, mEndTime)
                // False is returned in both cases, so the key event is not reported as consumed.
                return@setOnEditorActionListener false
            }
            false
        }

        // 清空搜索历史
        mBindView.imageClearHistory.setOnClickListener {
            mBindView.relativeSearchHistory.visibility = View.GONE
            // Only this section is hidden; the flow layout adapter keeps its list.
            AppCache.clearHistory()
        }

        mBindView.imageClearSearch.setOnClickListener {
            // The search bar is shown and the keyboard hidden; isSearching is inverted rather than
            // reset, so from true it becomes false and from false it becomes true.
            mBindView.editSearch.setText("")
            mBindView.linearSearch.visibility = View.VISIBLE
            EditTextUtils.hideSoftInputkeyboard(this)
            isSearching = !isSearching
            mBindView.imageClearSearch.visibility = View.GONE
        }

        // 根据不同的条件来筛选搜索的内容
        mBindView.imageSort.setOnClickListener {
            // INVISIBLE counts as closed because initView starts the panel INVISIBLE, so the first
            // tap opens it.
            if (mBindView.framelayout.visibility == View.GONE || mBindView.framelayout.visibility == View.INVISIBLE) {
                mBindView.imageSort.setImageResource(R.drawable.icon_search_classify_on)
                mBindView.framelayout.visibility = View.VISIBLE
            } else {
                mBindView.imageSort.setImageResource(R.drawable.icon_search_classify_off)
                mBindView.framelayout.visibility = View.GONE
            }
        }

        // 热门搜索部分加载
        mHotAdapter = HotSearchAdapter(R.layout.item_hot_search)
        mHotAdapter.setNewInstance(mHotData)
        mBindView.recyclerview.setDefaultManager(this)
        mBindView.recyclerview.adapter = mHotAdapter
        // The position indexes mHotData directly, the list the adapter was given.
        mHotAdapter.setOnItemClickListener { _, _, position ->
            AcRoute.routeDetail(this, mHotData[position])
        }

        // 设置搜索记录数据
        val histories = AppCache.searchHistory
        // History is read once here; tags are not rebuilt after later searches in this method.
        if (histories.size == 0) {
            mBindView.relativeSearchHistory.visibility = View.GONE
        } else {
            mBindView.relativeSearchHistory.visibility = View.VISIBLE
            mBindView.flowlayout.adapter = object : TagAdapter<String>(histories) {
                override fun getView(parent: FlowLayout, position: Int, str: String): View {
                    val tv = LayoutInflater.from(this@SearchActivity).inflate(
                        R.layout.chip_item, parent, false
                    ) as TextView
                    tv.text = str
                    return tv
                }
            }
            mBindView.flowlayout.setOnTagClickListener { _, position, _ ->
                mBindView.editSearch.setText(AppCache.searchHistory[position])
                mBindView.imageClearSearch.visibility = View.VISIBLE
                mBindView.editSearch.setSelection(AppCache.searchHistory[position].length)
                isSearching = true
                val input = AppCache.searchHistory[position]
                currentFragmentSearch(input, searchLocation, mStartTime, mEndTime)
                true
            }
        }

        // viewpager 搭配 fragment 加载fragment
        viewPagerAdapter = HomeViewPagerAdapter(supportFragmentManager)
        // Both branches build the single entry "APP", so the pager holds one fragment.
        val titles = if (columnBean != null) {
            arrayListOf("APP")
        } else arrayListOf(
            "APP"
        )
        for (i in titles.indices) {
            val bundle = Bundle()
            // With a column the fragment always gets index 3; otherwise it gets its tab position,
            // here 0.
            bundle.putSerializable(IntentKey.INDEX, if (columnBean != null) 3 else i)
            bundle.putSerializable(IntentKey.TITLE, titles[i])
            val fragment: SearchFragment = SearchFragment.get(bundle)
            viewPagerAdapter.addFragment(fragment, titles[i])
        }
        mBindView.viewpager.adapter = viewPagerAdapter
        mBindView.tablayout.setViewPager(mBindView.viewpager)
        mBindView.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {
            }

            override fun onPageSelected(i: Int) {
                val item = viewPagerAdapter.getItem(i)
                (item as SearchFragment).apply {
                    // Reruns the last query only on a visible fragment that has not searched yet,
                    // and only once mKey is non-empty.
                    if (isFirstSearch && isVisible) {
                        if(!TextUtils.isEmpty(mKey)) search(mKey, searchLocation,mStartTime,mEndTime,true)
                    }
                }
            }

            override fun onPageScrollStateChanged(i: Int) {
            }
        })

        // 条件筛选界面的操作
        mBindView.framelayout.setOnClickListener {
            // Tapping the panel outside its controls closes it and resets the sort icon.
            mBindView.imageSort.setImageResource(R.drawable.icon_search_classify_off)
            mBindView.framelayout.visibility = View.GONE
        }
        mBindView.conditionLayout.textTimeStart.setOnClickListener {
            index = 1
            pvTime?.show()
        }
        mBindView.conditionLayout.textTimeEnd.setOnClickListener {
            index = 2
            pvTime?.show()
        }
        mBindView.conditionLayout.textConditionSearch.setOnClickListener {
            // The condition search reads both times from the picker labels, while keyboard and
            // history searches pass mStartTime and mEndTime, which the time picker assigns.
            val start = mBindView.conditionLayout.textTimeStart.text.toString().trim()
            val end = mBindView.conditionLayout.textTimeEnd.text.toString().trim()
            // Uses mKey, so this reruns the last query with new conditions; before any search it
            // passes an empty string.
            currentFragmentSearch(mKey, searchLocation, start, end)
            mBindView.imageSort.setImageResource(R.drawable.icon_search_classify_off)
            mBindView.framelayout.visibility = View.GONE
        }
        mBindView.conditionLayout.textAllContent.setOnClickListener {
            setConditionDrawable(0)
        }
        mBindView.conditionLayout.textTitleOnly.setOnClickListener {
            setConditionDrawable(1)
        }
        mBindView.conditionLayout.textContent.setOnClickListener {
            setConditionDrawable(2)
        }
        mBindView.conditionLayout.textAuthorName.setOnClickListener {
            setConditionDrawable(3)
        }
        mBindView.imageDown.setOnClickListener {
            mBindView.flowlayout.visibility = View.VISIBLE
        }
        mBindView.imageUp.setOnClickListener {
            mBindView.flowlayout.visibility = View.GONE
        }
    }


    private fun setConditionDrawable(index: Int) {
        // The index is matched to child positions in linear1, so the children must be in the order
        // 0 all, 1 title, 2 content, 3 author, and each child is cast to TextView.
        searchLocation = index
        val childCount = mBindView.conditionLayout.linear1.childCount
        for (i in 0 until childCount) {
            if (index == i) {
                mBindView.conditionLayout.linear1.getChildAt(i)
                    .background = resources.getDrawable(R.drawable.search_condition_bg_red)
                (mBindView.conditionLayout.linear1.getChildAt(i) as TextView).setTextColor(Color.WHITE)
            } else {
                mBindView.conditionLayout.linear1.getChildAt(i)
                    .background = resources.getDrawable(R.drawable.home_top_edit_bg_gray)
                (mBindView.conditionLayout.linear1.getChildAt(i) as TextView).setTextColor(Color.BLACK)
            }
        }
    }


    /**
     * 时间控件初始化
     */
    private fun initTimePicker() {
        // The listener routes the chosen date by index; setType shows only year, month and day
        // wheels.
        pvTime = TimePickerBuilder(this, OnTimeSelectListener { date, v ->
            when (index) {
                1 -> {
                    mStartTime = getTime(date)
                    mBindView.conditionLayout.textTimeStart.text = mStartTime
                }
                2 -> {
                    mEndTime = getTime(date)
                    mBindView.conditionLayout.textTimeEnd.text = mEndTime
                }
            }
        })
            .setTimeSelectChangeListener { date ->
            }.setSubmitColor(Color.RED).setCancelColor(Color.RED).setType(booleanArrayOf(true, true, true, false, false, false)).isDialog(true).addOnCancelClickListener { }
            .setItemVisibleCount(8)
            .setLineSpacingMultiplier(2.0f)
            .isAlphaGradient(true).build()

        // Places the picker full width at the bottom of its dialog container.
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        )
        params.leftMargin = 0
        params.rightMargin = 0
        pvTime?.dialogContainerLayout?.layoutParams = params
        // The dialog slides in from the bottom over a 0.3 dim.
        pvTime?.dialog?.window?.run {
            setWindowAnimations(R.style.picker_view_slide_anim)
            setGravity(Gravity.BOTTOM)
            setDimAmount(0.3f)
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun getTime(date: Date): String {
        // A new formatter per call using the default locale and time zone; only the date part is
        // kept.
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(date)
    }

    private lateinit var viewPagerAdapter: HomeViewPagerAdapter

    override fun initNet() {
        super.initNet()
        // A null result or an empty list hides the hot section; otherwise the shared list is
        // replaced and the section shows unless a search is in progress.
        mViewModel.getHotArticles(true).observe(this) {
            it?.run {
                if (it.list.isNullOrEmpty()) {
                    mBindView.relativeSearchHot.visibility = View.GONE
                } else {
                    mHotData.clear()
                    mHotData.addAll(it.list)
                    mHotAdapter.notifyDataSetChanged()
                    mBindView.relativeSearchHot.visibility = if (isSearching) View.GONE else View.VISIBLE
                }
            } ?: run {
                mBindView.relativeSearchHot.visibility = View.GONE
            }
        }
    }


    /**
     * 在当前fragment中执行搜索，并隐藏搜索历史与热门搜索
     */
    private fun currentFragmentSearch(input: String, location: Int, startTime: String, endTime: String) {
        EditTextUtils.hideSoftInputkeyboard(this)
        mBindView.editSearch.clearFocus()
        mBindView.relativeSearchHistory.visibility = View.GONE  //  搜索历史要隐藏
        mBindView.relativeSearchHot.visibility = View.GONE
        // Results appear after the first search; tabs and the sort icon show only when no column
        // was passed in.
        mBindView.constrainTab.visibility = View.VISIBLE
        mBindView.tablayout.visibility = if (columnBean != null) View.GONE else View.VISIBLE
        mBindView.imageSort.visibility = if (columnBean == null) View.VISIBLE else View.GONE
        // Stored before the fragment check, so mKey updates even when the fragment is not visible.
        mKey = input

        // 当前fragment执行搜索并记录搜索历史
        val item1 = viewPagerAdapter.getItem(mBindView.tablayout.currentTab)
        (item1 as SearchFragment).apply {
            // The search and the history entry both happen only when the current tab's fragment is
            // visible; otherwise AppCache is left unchanged.
            if (isVisible) {
                this@apply.search(input, location, startTime, endTime, true, this@SearchActivity.columnBean?.columnID ?: 0)
                AppCache.addSearchHistory(input)
            }
        }
    }
}
