/*
 * Drives a password-reset screen that reuses the registration layout: it relabels the title and
 * submit button, shows an image captcha, and lets the user request an SMS code and then submit a
 * new password. Both requests first validate the form fields locally, show a status dialog, and
 * observe a LiveData from the view model, dismissing the dialog when a result arrives. A shared
 * AppTimer callback drives the send-code button, so the countdown state lives outside this
 * activity.
 */
package com.obnorel.app.user.view

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.obnorel.app.R
import com.obnorel.app.base.view.BaseActivity
import com.obnorel.app.databinding.LayoutRegistBinding
import com.obnorel.app.timer.AppTimer
import com.obnorel.app.user.model.UserNetModel
import com.obnorel.app.utils.validatePwd
import com.obnorel.dependencies.Utils.ToastUtils
import io.reactivex.rxjava3.disposables.Disposable

class RetrievePWDActivity : BaseActivity<LayoutRegistBinding, UserNetModel>() {


    /**
     * Disposed in onDestroy if it is still active.
     */
    private var subscribe: Disposable? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_regist
    }

    override fun initView() {
        super.initView()
        mBindView.textPageTitle.text = "找回密码"
        mBindView.textRegist.text = "提交"
        loadImageCode()
        mBindView.imageCode.setOnClickListener { loadImageCode() }
        mBindView.textRegist.setOnClickListener { retrievePwd() }
        // The callback receives the timer's current count; 60 re-enables the button, and any other
        // value disables it and shows the remaining seconds, e.g. a count of 15 shows 45.
        AppTimer.setTimer { sendCodeNumber -> if (sendCodeNumber.toInt() == 60) {
            mBindView.textSendCode.isEnabled = true
            mBindView.textSendCode.text = "发送验证码"
        } else {
            mBindView.textSendCode.isEnabled = false
            mBindView.textSendCode.text = "发送验证码(${60L - sendCodeNumber})"
        } }
        mBindView.textSendCode.setOnClickListener { getSMSCode() }
    }

    private fun getSMSCode() {
        val phone = mBindView.edtPhone.text.toString().trim()
        val imageCode = mBindView.edtImageCode.text.toString().trim()
        // Phone and image code are checked only by length after trimming: 11 and 4 characters.
        if (TextUtils.isEmpty(phone) || phone.length != 11) {
            ToastUtils.showShort("请输入正确的手机号！")
            return
        }
        if (TextUtils.isEmpty(imageCode) || imageCode.length != 4) {
            ToastUtils.showShort("请输入正确的图形验证码！")
            return
        }
        showStatusDialog("正在发送")
        mViewModel.getSmsCode(phone, imageCode).observe(this, Observer {
            dismissStatusDialog()
            if (!it.success) {
                ToastUtils.showShort(it.msg)
                return@Observer
            }
            // The countdown starts only after the server reports success, so a failed send leaves
            // the button usable.
            AppTimer.sendCodeTimer(60L)
            ToastUtils.showShort("发送成功！")
        })
    }

    private fun retrievePwd() {
        val phone = mBindView.edtPhone.text.toString().trim()
        val imageCode = mBindView.edtImageCode.text.toString().trim()
        val smsCode = mBindView.edtCode.text.toString().trim()
        val pwdOne = mBindView.edtPwdFirst.text.toString().trim()
        val pwdTwo = mBindView.edtPwdSecond.text.toString().trim()
        if (TextUtils.isEmpty(phone) || phone.length != 11) {
            ToastUtils.showShort("请输入正确的手机号！")
            return
        }
        if (TextUtils.isEmpty(imageCode) || imageCode.length != 4) {
            ToastUtils.showShort("请输入正确的图形验证码！")
            return
        }
        if (TextUtils.isEmpty(smsCode) || smsCode.length != 4) {
            ToastUtils.showShort("请输入正确的短信验证码！")
            return
        }
        if (TextUtils.isEmpty(pwdOne) || !pwdOne.validatePwd()) {
            ToastUtils.showShort("请输入8位以上含大小写字母数字组合密码")
            return
        }
        if (TextUtils.isEmpty(pwdTwo) || !pwdTwo.validatePwd()) {
            ToastUtils.showShort("请输入8位以上含大小写字母数字组合密码")
            return
        }
        // Both entries must pass the same rule and match exactly; only then is pwdTwo sent, which
        // equals pwdOne at that point.
        if (pwdOne != pwdTwo) {
            ToastUtils.showShort("两次密码不一致！")
            return
        }
        showStatusDialog("正在提交")
        mViewModel.retrievePwd(phone, pwdTwo, smsCode).observe(this, Observer {
            dismissStatusDialog()
            if (it.success) {
                ToastUtils.showShort("密码重置成功！请登录")
                finish()
            } else {
                ToastUtils.showLong(this@RetrievePWDActivity, it.msg)
            }
        })
    }

    private fun loadImageCode() {
        // The current millisecond timestamp makes each request URL distinct, so Glide's cache does
        // not hand back the previous captcha and each tap on the image fetches a new one.
        Glide.with(this)
            .asBitmap()
            .load("https://api.appserver.example/verify/imageCode?timestamp=${System.currentTimeMillis()}")
            .centerCrop()
            .transition(BitmapTransitionOptions.withCrossFade())
            .into(mBindView.imageCode)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (subscribe != null && !subscribe!!.isDisposed) {
            subscribe!!.dispose()
        }
    }
}
