/*
 * Lists avatar images fetched by UserNetModel.getSitConfig(3) and lets the user pick one.
 * Pull-to-refresh and the first load both go through getData, which replaces the whole list. A tap
 * sends the item's icon through UserModel.setUserMsg and shows a status dialog while it waits. On
 * success it shows a toast and closes the activity; on failure it shows the returned message.
 */
package com.obnorel.app.home.view

import androidx.lifecycle.LifecycleOwner
import com.obnorel.app.R
import com.obnorel.app.base.view.BaseParentActivity
import com.obnorel.app.databinding.LayoutToolbarListBinding
import com.obnorel.app.home.adapter.HeadFaceAdapter
import com.obnorel.app.user.model.UserModel
import com.obnorel.app.user.model.UserNetModel
import com.obnorel.app.utils.setDefaultManager
import com.obnorel.dependencies.Utils.ToastUtils

class UserHeaderImgActivity : BaseParentActivity<LayoutToolbarListBinding>() {
    var mAdapter: HeadFaceAdapter? = null
    override fun getLayoutId(): Int {
        return R.layout.layout_toolbar_list
    }

    override fun setTitleText(): String {
        return "选择头像"
    }

    val userNetModel = UserNetModel()
    override fun initView() {
        super.initView()
        mBindView.refreshLayout.setEnableLoadMore(false)
        // Load-more is off because getData always replaces the full list rather than adding a
        // page.
        mBindView.refreshLayout.setEnableRefresh(true)
        mBindView.refreshLayout.setOnRefreshListener { getData() }
        mBindView.recycler.setDefaultManager(this)
        mAdapter = HeadFaceAdapter(R.layout.item_head_face)
        mBindView.recycler.adapter = mAdapter
        mAdapter?.setOnItemClickListener { _, _, position ->
            val item = mAdapter?.getItem(position)
            showStatusDialog("正在提交..")
            // If the item or its icon is null, toString() sends the text "null".
            UserModel.setUserMsg(item?.icon.toString())
                .observe(this as LifecycleOwner) {
                    // The dialog is dismissed before the result is checked, so both the success
                    // and failure branches close it.
                    dismissStatusDialog()
                    if (it.success) {
                        ToastUtils.showShort("设置成功！")
                        finish()
                    } else ToastUtils.showShort(it?.msg)
                }
        }
        getData()
    }

    private fun getData() {
        userNetModel.getSitConfig(3).observe(this as LifecycleOwner) {
            mAdapter?.setNewInstance(it)
            // finishRefresh runs on every result, including the first load from initView, so the
            // refresh indicator stops after each fetch.
            mBindView.refreshLayout.finishRefresh()
        }
    }
}
