/*
 * Lets the signed-in user change their password: a button click reads three fields, checks them
 * locally, then submits the new password through UserNetModel. A successful change clears the
 * cached session and sends the user to the home screen and then to the login screen.
 */
package com.obnorel.app.user.view

import android.text.TextUtils
import com.obnorel.app.R
import com.obnorel.app.app.AppCache
import com.obnorel.app.base.view.BaseActivity
import com.obnorel.app.databinding.LayoutChangePwdBinding
import com.obnorel.app.route.AcRoute
import com.obnorel.app.user.model.UserNetModel
import com.obnorel.app.utils.validatePwd
import com.obnorel.dependencies.Utils.MD5Util
import com.obnorel.dependencies.Utils.ToastUtils

class ChangePWDActivity:BaseActivity<LayoutChangePwdBinding,UserNetModel>() {
    override fun initView() {
        super.initView()
        mBindView.textChange.setOnClickListener {
            changePwd()
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: the old password must be at
     * least eight characters and match the cached hash, both new entries must pass validatePwd,
     * and the two new entries must be equal.
     */
    private fun changePwd() {
        val oldPwd = mBindView.edtOldPwd.text.toString().trim()
        val newPwdFirst = mBindView.edtPwdFirst.text.toString().trim()
        val newPwdSecond = mBindView.edtPwdSecond.text.toString().trim()
        if (TextUtils.isEmpty(oldPwd) || oldPwd.length < 8) {
            ToastUtils.showShort("请输入正确的原始密码！")
            return
        }
        // The old password is compared as an MD5 hash; if no user is cached, null never equals the
        // hash, so the change is rejected.
        if (AppCache.user?.md5Pwd != MD5Util.md5(oldPwd)) {
            ToastUtils.showShort("原始密码错误,请输入正确的原始密码！")
            return
        }
        if (TextUtils.isEmpty(newPwdFirst) || !newPwdFirst.validatePwd()) {
            ToastUtils.showShort("请输入8位以上含大小写字母数字组合密码")
            return
        }
        if (TextUtils.isEmpty(newPwdSecond) || !newPwdSecond.validatePwd()) {
            ToastUtils.showShort("请输入8位以上含大小写字母数字组合密码")
            return
        }
        if (newPwdFirst != newPwdSecond) {
            ToastUtils.showShort("两次密码不一致！")
            return
        }
        showStatusDialog("正在提交")
        mViewModel.modifyPwd(newPwdSecond).observe(this){
            dismissStatusDialog()
            if (it.success){
                AppCache.logOut()
                AcRoute.routeHomeAc(this)
                AcRoute.routeLoginActivity(this)
                ToastUtils.showShort("密码重置成功！请重新登录")
            }else{
                ToastUtils.showLong(this, it.msg)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_change_pwd
    }

}
