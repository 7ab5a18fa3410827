/*
 * Registers a new account by phone number. The screen loads an image captcha and requests an SMS
 * code once the phone and captcha pass local checks. It then starts a shared 60-second countdown
 * that gates the send button. Registration checks every field and requires the agreement checkbox.
 * On success it stores an MMKV flag that pre-checks the checkbox next time, then closes.
 */
package com.obnorel.app.user.view

import android.text.TextUtils
import android.view.animation.AnimationUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.obnorel.app.R
import com.obnorel.app.app.AppCache
import com.obnorel.app.base.view.BaseActivity
import com.obnorel.app.const_.FileConst
import com.obnorel.app.databinding.LayoutRegistBinding
import com.obnorel.app.route.AcRoute
import com.obnorel.app.timer.AppTimer
import com.obnorel.app.user.model.UserNetModel
import com.obnorel.app.utils.validatePwd
import com.obnorel.dependencies.Utils.ToastUtils
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.disposables.Disposable

class RegistActivity : BaseActivity<LayoutRegistBinding, UserNetModel>() {
    override fun initView() {
        super.initView()
        loadImageCode()
        mBindView.imageCode.setOnClickListener {
            loadImageCode()
        }
        mBindView.textRegist.setOnClickListener {
            regist()
        }
        // The send button is enabled only when the timer value equals 60; otherwise the label
        // shows 60 minus the value, so a value of 45 shows 15.
        AppTimer.setTimer {
            mBindView.textSendCode.isEnabled = it.toInt() == 60
            mBindView.textSendCode.text = if (it.toInt() == 60) {
                "发送验证码"
            } else {
                "发送验证码(${60 - it})"
            }
        }
        mBindView.textSendCode.setOnClickListener {
            getSMSCode()
        }
        mBindView.textProtocol.setOnClickListener {
            AcRoute.routeLinkActivity(
                this,
                "${AppCache.config?.webUrl}/protocol.html"
            )
        }
        mBindView.textPrivacy.setOnClickListener {
            AcRoute.routeLinkActivity(
                this,
                "${AppCache.config?.webUrl}/privacy.html"
            )
        }
        // Reads the flag written after a successful registration, so the agreement box starts
        // checked once an account has been registered here.
        mBindView.checkbox.isChecked =
            MMKV.defaultMMKV().decodeBool(FileConst.CACHE_LOGIN_FIRST)
    }

    private fun getSMSCode() {
        // pwdFirst holds the phone number here; it must be 11 characters long and the captcha
        // exactly four.
        val pwdFirst = mBindView.edtPhone.text.toString().trim()
        val imageCode = mBindView.edtImageCode.text.toString().trim()

        if (TextUtils.isEmpty(pwdFirst) || pwdFirst.length != 11) {
            ToastUtils.showShort("请输入正确的手机号！")
            return
        }
        if (TextUtils.isEmpty(imageCode) || imageCode.length != 4) {
            ToastUtils.showShort("请输入正确的图形验证码！")
            return
        }
        showStatusDialog("正在发送")
        mViewModel.getSmsCode(pwdFirst, imageCode).observe(this) {
            dismissStatusDialog()
            if (!it.success) {
                ToastUtils.showShort(it.msg)
                return@observe
            }
            // The countdown starts only after the server accepts the request, so a failed send
            // leaves the button enabled for a retry.
            AppTimer.sendCodeTimer(60)
            ToastUtils.showShort("发送成功！")
        }
    }

    private fun regist() {
        // Without consent the agreement row shakes, and nothing is checked or sent.
        if (!mBindView.checkbox.isChecked) {
            ToastUtils.showShort("请先阅读并同意用户协议和隐私政策")
            mBindView.linearProtocolPrivacy.startAnimation(
                AnimationUtils.loadAnimation(
                    this,
                    R.anim.translate_checkbox_shake
                )
            )
            return
        }
        val phone = mBindView.edtPhone.text.toString().trim()
        val imageCode = mBindView.edtImageCode.text.toString().trim()
        val code = mBindView.edtCode.text.toString().trim()
        val pwdFirst = mBindView.edtPwdFirst.text.toString().trim()
        val pwdSecond = mBindView.edtPwdSecond.text.toString().trim()
        // Uses the same phone and captcha checks as getSMSCode, then requires a four-character SMS
        // code and two matching passwords that pass validatePwd.
        if (TextUtils.isEmpty(phone) || phone.length != 11) {
            ToastUtils.showShort("请输入正确的手机号！")
            return
        }
        if (TextUtils.isEmpty(imageCode) || imageCode.length != 4) {
            ToastUtils.showShort("请输入正确的图形验证码！")
            return
        }
        if (TextUtils.isEmpty(code) || code.length != 4) {
            ToastUtils.showShort("请输入正确的短信验证码！")
            return
        }
        if (TextUtils.isEmpty(pwdFirst) || !pwdFirst.validatePwd()) {
            ToastUtils.showShort("请输入8位以上含大小写字母数字组合密码")
            return
        }
        if (TextUtils.isEmpty(pwdSecond) || !pwdSecond.validatePwd()) {
            ToastUtils.showShort("请输入8位以上含大小写字母数字组合密码")
            return
        }
        if (pwdFirst != pwdSecond) {
            ToastUtils.showShort("两次密码不一致！")
            return
        }
        showStatusDialog("正在提交")
        // Only the phone number, second password and SMS code are sent; the image captcha is
        // checked locally but is not passed to register.
        mViewModel.register(phone, pwdSecond, code).observe(this) {
            dismissStatusDialog()
            if (it.success) {
                ToastUtils.showShort("注册成功！请登录")
                MMKV.defaultMMKV().encode(FileConst.CACHE_LOGIN_FIRST, true)
                finish()
            } else {
                ToastUtils.showLong(this, it.msg)
            }
        }
    }

    private var subscribe: Disposable? = null
    override fun onDestroy() {
        super.onDestroy()
        if (subscribe != null && !subscribe!!.isDisposed) subscribe?.dispose()
    }

    /**
     * The current-time query parameter gives each request a distinct URL, so Glide fetches a new
     * captcha instead of showing a cached one; tapping the image calls this again.
     */
    private fun loadImageCode() {
        Glide.with(this)
            .asBitmap()
            .load("https://api.appserver.example/verify/imageCode?timestamp=${System.currentTimeMillis()}")
            .centerCrop()
            .transition(BitmapTransitionOptions.withCrossFade())
            .into(mBindView.imageCode)
    }

    override fun getLayoutId(): Int = R.layout.layout_regist
}
