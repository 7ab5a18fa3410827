/*
 * Account-and-security screen. Its rows route to the user-info and password screens, or open a
 * logout confirmation dialog. Confirming calls the view model's removeUser and shows a status
 * dialog while the request runs. On success it toasts and routes to the home activity; on failure
 * it toasts the returned message.
 */
package com.obnorel.app.home.view

import android.app.Dialog
import android.view.Gravity
import com.obnorel.app.R
import com.obnorel.app.base.view.BaseActivity
import com.obnorel.app.databinding.ActivityAccountSecurityBinding
import com.obnorel.app.route.AcRoute
import com.obnorel.app.user.model.UserNetModel
import com.obnorel.dependencies.Utils.DialogHelper
import com.obnorel.dependencies.Utils.DisplayUtil
import com.obnorel.dependencies.Utils.ToastUtils

class AccountSecurityActivity:BaseActivity<ActivityAccountSecurityBinding, UserNetModel>() {
    override fun getLayoutId() = R.layout.activity_account_security

    override fun setTitleText() = "账号与安全"

    override fun initTitle() {
        super.initTitle()

    }

    override fun initView() {
        super.initView()
        mBindView.layoutModifyInformation.setOnClickListener {
            AcRoute.routeUserInfoActivity(this)
        }

        mBindView.layoutModifyPwd.setOnClickListener {
            AcRoute.routeModifyPwd(this)
        }
        mBindView.relativeLogoutAccount.setOnClickListener {
            logOutAccount()
        }
    }

    /**
     * Kept as a field so the click callback built inside the dialog can dismiss the same dialog it
     * belongs to.
     */
    private var dialog: Dialog? = null

    private fun logOutAccount() {
        // The width uses integer math at 80 percent of the screen, e.g. 1080 * 8 / 10 = 864 px.
        dialog = DialogHelper().init(this, R.style.DialogTheme)
            .setLayout(
                R.layout.dialog_logout_account,
                DisplayUtil.getScreenWidth(this)*8/10,
                getForceGray()
            )
            .setGravity(Gravity.CENTER)
            .setCancelable(false)
            .setView {

            }
            .setAnimations(false)
            .setViewClickReturnHelper { _, id ->
                when(id){
                    R.id.button_cancel -> dialog?.dismiss()
                    R.id.button_confirm -> {
                        // The removal request starts before this dialog closes; its progress shows
                        // in the separate status dialog opened by removeUserNet.
                        removeUserNet()
                        dialog?.dismiss()
                    }
                }
            }
            .show()
    }

    private fun removeUserNet(){
        showStatusDialog("正在提交")
        mViewModel.removeUser().observe(this){
            // The result is handled inside the callback given to dismissStatusDialog(1000), not
            // directly in the observer, so the toast and navigation run from there.
            dismissStatusDialog(1000){
                if(it.success){
                    ToastUtils.showShort("注销成功！")
                    AcRoute.routeHomeAc(this)
                }else{
                    ToastUtils.showShort(it.msg)
                }
            }
        }
    }
}
