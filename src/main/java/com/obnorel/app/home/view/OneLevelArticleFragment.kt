/*
 * Shows a column's child categories in a left-hand list and, for the selected one, an embedded
 * child fragment in the content frame, plus a search entry and, for one shell type, a year filter.
 * getBundle reads the arguments before initView wires the list and buttons. initNet then loads the
 * child columns into catalogData, which the adapter shares by reference. check is the single
 * selection path: it resets the current filter, marks the position and calls setFragment, which
 * caches fragments in fragmentMap. The year dialog opens a picker whose result goes to the
 * selected ArticleListFragment through query.
 */
package com.obnorel.app.home.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import com.obnorel.app.R
import com.obnorel.app.app.model.AppThemeModel
import com.obnorel.app.base.view.BaseLazyFragment
import com.obnorel.app.columns.model.ColumnModel
import com.obnorel.app.const_.IntentKey
import com.obnorel.app.databinding.LayoutListWemediaNumBinding
import com.obnorel.app.helper.OptionPickerHelper
import com.obnorel.app.home.adapter.LinkageFirstLevelAdapter
import com.obnorel.app.home.bean.ColumnBean
import com.obnorel.app.home.helper.FragmentCreateHelper
import com.obnorel.app.route.AcRoute
import com.obnorel.app.utils.setLayoutManager
import com.obnorel.dependencies.Utils.DialogHelper
import com.obnorel.dependencies.Utils.DisplayUtil
import java.text.SimpleDateFormat

class OneLevelArticleFragment : BaseLazyFragment<LayoutListWemediaNumBinding, ColumnModel>() {
    /**
     * Backing list handed to the adapter by setNewInstance, so additions made in initNet appear
     * after notifyDataSetChanged without resetting the adapter.
     */
    private val catalogData = ArrayList<ColumnBean>()
    private var mColumn: ColumnBean? = null
    private var initIndex = 0
    private var categoryAdapter: LinkageFirstLevelAdapter? = null
    private var dialog: Dialog? = null

    /**
     * Keyed by columnName plus position, e.g. "Video" at index 3 gives "Video3". The key also
     * serves as the fragment tag, and an empty map means no category has been shown yet.
     */
    private val fragmentMap = HashMap<String, Fragment>()
    private val fragmentCreatHelper = FragmentCreateHelper()
    private var shellType = ""
    private val picKerHelper: OptionPickerHelper by lazy { OptionPickerHelper() }

    companion object {
        /**
         * Lets callers write OneLevelArticleFragment[bundle]. A null bundle leaves arguments null,
         * so getBundle falls back to no column, index 0 and an empty shell type.
         */
        operator fun get(bundle: Bundle?): OneLevelArticleFragment {
            val fragment = OneLevelArticleFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_list_wemedia_num
    }

    override fun getBundle(bundle: Bundle?) {
        super.getBundle(bundle)
        mColumn = bundle?.getSerializable(IntentKey.DATA) as ColumnBean?
        initIndex = bundle?.getInt(IntentKey.INDEX) ?: 0
        shellType = bundle?.getString(IntentKey.SHELL_TYPE)?:""
    }

    override fun initView() {
        super.initView()
        // Search and the year filter are set up only when a column argument was supplied; the
        // search click passes that column to the search screen.
        mColumn?.let {

            mBindView.linearSearch.visibility = View.VISIBLE
            mBindView.linearSearch.setOnClickListener {
                val column = categoryAdapter?.data
                val size = column?.size
                AcRoute.routeSearchActivity(mActivity as Activity, mColumn!!)
            }
            // The year filter is shown only for this one shell type literal; every other type
            // hides it.
            if ("智库" == shellType) {
                mBindView.textTimeSelect.visibility = View.VISIBLE
                mBindView.textTimeSelect.setOnClickListener {
                    showDialog()
                }
            } else {
                mBindView.textTimeSelect.visibility = View.GONE
            }

        }
        val appThemeModel = AppThemeModel.appThemeModel
        // Rebinds the category items whenever the app theme model emits.
        appThemeModel.observe(this) {

            categoryAdapter?.notifyDataSetChanged()

        }
        mBindView.apply {
            leftRecyclerview.setLayoutManager(mActivity as Context, 0, 0)
            categoryAdapter = LinkageFirstLevelAdapter(R.layout.item_wemedia_category).apply {
                setNewInstance(catalogData)
            }
            leftRecyclerview.adapter = categoryAdapter
            categoryAdapter?.setOnItemClickListener { adapter, view, position ->
                check(position)
            }
            // Runs once after 500 ms unless a category is already shown; if the child columns arrive
            // later, initNet selects the initial category instead.
            leftRecyclerview.postDelayed({ if (fragmentMap.isEmpty()) check(initIndex) }, 500)
        }


    }

    /**
     * An empty catalog is ignored, which also keeps showNormal's index lookup off an empty list.
     * showNormal runs before setCheck, so it resets the filter of the previously selected
     * fragment, not the new one.
     */
    private fun check(position: Int) {
        if (catalogData.isEmpty()) return
        showNormal()
        categoryAdapter?.setCheck(position)
        val item = catalogData[position]
        setFragment(item, position)
    }

    override fun initNet() {
        super.initNet()
        // A missing column requests the children of ID 0. Results are appended to catalogData
        // rather than replacing it.
        mViewModel.getChildColumn(mColumn?.columnID ?: 0).observe(this) {
            if (!it.columns.isNullOrEmpty()) {
                catalogData.addAll(it.columns!!)
            }
            categoryAdapter?.notifyDataSetChanged()
            // Selects the initial category only if the delayed fallback in initView has not
            // already done so.
            if (fragmentMap.isEmpty()) check(initIndex)
        }
    }


    private fun showPicker() {
        val timePicker = picKerHelper.initTimePicker(requireContext(), { date, v ->
            var format = SimpleDateFormat("yyyy")
            // Only the year of the picked date is kept, e.g. any date in 2021 gives "2021", which
            // filters the list and labels the button.
            val d = format.format(date)
            query(d)
            mBindView.textTimeSelect.setText("${d}年")
        }, booleanArrayOf(true, false, false, false, false, false))
        timePicker?.show()
    }

    private fun showDialog() {
        if (dialog == null) {
            // Built once and reused on later opens. Width is 80% of the screen, multiplied before
            // dividing, so 1080 px gives 864 px.
            dialog = DialogHelper().init(mActivity as Activity, R.style.DialogTheme)
                .setLayout(
                    R.layout.dialog_article_year_picker,
                    (DisplayUtil.getScreenWidth(mActivity as Activity) * 8 / 10),
                    0
                ).setGravity(Gravity.CENTER).setAnimations(false)
                .setViewClickReturnHelper { view: View, id: Int ->
                    when (id) {
                        // Cancelling clears any year filter and reloads the selected list;
                        // confirming opens the year picker instead.
                        R.id.button_cancel -> {
                            dialog?.dismiss()
                            showNormal()
                        }
                        R.id.button_confirm -> {
                            dialog?.dismiss()
                            showPicker()
                        }
                    }
                }
                .get()
        }
        dialog?.show()
    }

    fun setFragment(item: ColumnBean, index: Int) {
        // Fragments are hidden rather than removed, so each category keeps its state and is
        // created only the first time it is selected.
        val key = item.columnName + index
        //获取事务
        val beginTransaction = this.childFragmentManager.beginTransaction()
        //隐藏所有已经添加的fragment
        this.childFragmentManager.fragments.forEach { beginTransaction.hide(it) }
        //查看是否已经存在这个fragment,如果不没有则创建，添加进fragment事务
        var fragment = fragmentMap.get(key)
        if (fragment == null) {
            fragment = fragmentCreatHelper.create(item, index)
            beginTransaction.add(R.id.frame_content, fragment, key)
            fragmentMap[key] = fragment
        }
        //显示新选择的fragment
        beginTransaction.show(fragment!!)
        //提交事务
        beginTransaction.commit()

    }

    private fun query(year: String) {
        // Uses the same name-plus-index key as setFragment, falling back to index 0 when the
        // adapter is absent; only an ArticleListFragment child receives the year.
        val index = categoryAdapter?.getCheck() ?: 0
        val item = catalogData[index]
        val fra = fragmentMap[item.columnName + index]
        if (fra is ArticleListFragment) {
            fra.query(year)
        }
    }

    private fun showNormal() {
        // Restores the filter label, then clears the year on the selected list and refetches it,
        // passing the two flags to getNet as given.
        mBindView.textTimeSelect.text = "年份筛选"
        val index = categoryAdapter?.getCheck() ?: 0
        val item = catalogData[index]
        val fra = fragmentMap[item.columnName + index]
        if (fra is ArticleListFragment) {
            fra.closeQuery()
            fra.getNet(true, false)
        }
    }


}
