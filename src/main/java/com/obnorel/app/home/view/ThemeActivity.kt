/*
 * Shows the themes from ThemeUtil in a fixed list and applies the one the user taps. A tap looks
 * up that theme's data by its code and stores it in AppThemeModel, both as a plain field and as
 * the observable value. It then marks the tapped row as selected.
 */
package com.obnorel.app.home.view

import com.google.gson.Gson
import com.obnorel.app.R
import com.obnorel.app.app.model.AppThemeModel
import com.obnorel.app.base.view.BaseParentActivity
import com.obnorel.app.databinding.LayoutToolbarListBinding
import com.obnorel.app.home.adapter.ThemeAdapter
import com.obnorel.app.utils.setDefaultManager
import com.obnorel.app.utils.ThemeUtil
import com.obnorel.dependencies.Utils.Loger

class ThemeActivity : BaseParentActivity<LayoutToolbarListBinding>() {
   private lateinit var mAdapter: ThemeAdapter

    override fun getLayoutId(): Int {
        return R.layout.layout_toolbar_list
    }

    override fun setTitleText(): String {
        return "设置主题"
    }

    override fun initView() {
        super.initView()
        val themeList = ThemeUtil.getThemeList()
        // Refresh and load-more are both off because the list is built once from ThemeUtil and is
        // never reloaded.
        mBindView.refreshLayout.setEnableRefresh(false)
        mBindView.refreshLayout.setEnableLoadMore(false)
        mBindView.recycler.setDefaultManager(this)
        mAdapter = ThemeAdapter()
        mBindView.recycler.adapter = mAdapter
        mAdapter.setNewInstance(themeList?.toMutableList())
        mAdapter.setOnItemClickListener { _, _, position ->
            val themeData = ThemeUtil.getThemeData(themeList!![position].code)
            Loger.e("123", Gson().toJson(themeData))
            // The plain field is set before the observable value, so observers that read
            // AppThemeModel.themeData already see the new theme.
            AppThemeModel.themeData = themeData
            AppThemeModel.appThemeModel.value = themeData
            mAdapter.setSelectIndex(position)
        }
    }
}
