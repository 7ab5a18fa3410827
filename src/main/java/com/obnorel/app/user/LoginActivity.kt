/*
 * Runs the login screen: initView wires the buttons, restores the agreement checkbox from MMKV and
 * follows AppTimer so the send-code button shows the countdown. getSMSCode checks for an
 * 11-character phone number and a 4-character image code, then starts the 60 count once the server
 * accepts the request. SMS login checks the agreement box, the phone number and the code, then
 * finishes the activity. WeChat login goes through PlatformLoginHelper and then the view model,
 * and routes to phone binding when the server returns no user id.
 */
package com.obnorel.app.user

import android.text.TextUtils
import android.view.animation.AnimationUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.obnorel.app.R
import com.obnorel.app.app.AppCache
import com.obnorel.app.base.view.BaseActivity
import com.obnorel.app.const_.FileConst
import com.obnorel.app.databinding.ActivityLoginBinding
import com.obnorel.app.home.listener.CustomTextWatcher as TextWatcherAdapter
import com.obnorel.app.route.AcRoute
import com.obnorel.app.timer.AppTimer
import com.obnorel.app.umeng.PlatformLoginHelper
import com.obnorel.app.user.model.UserNetModel
import com.obnorel.dependencies.Utils.Loger
import com.obnorel.dependencies.Utils.PhoneUtils
import com.obnorel.dependencies.Utils.ToastUtils
import com.tencent.mmkv.MMKV

class LoginActivity : BaseActivity<ActivityLoginBinding, UserNetModel>() {

    override fun initView() {
        super.initView()
        // The value is treated as a count where 60 means idle. At 60 the button is enabled and
        // shows the plain label. Otherwise it is disabled and shows the remaining seconds, so a
        // value of 45 shows 15.
        AppTimer.setTimer { model ->
            model.toInt().let {
                mBindView.textSendCode.isEnabled = it == 60
                mBindView.textSendCode.text = if (it == 60) "发送验证码" else "发送验证码(${60 - model})"
            }
        }
        // 加载图形验证码
        loadImgCode()
        mBindView.imageCodeImg.setOnClickListener {
            loadImgCode()
        }
        mBindView.textSendCode.setOnClickListener {
            // 获取验证码
            getSMSCode()
        }

        mBindView.edtPhone.addTextChangedListener(object: TextWatcherAdapter() {})

        mBindView.edtPassword.addTextChangedListener(object: TextWatcherAdapter() {})

        // 找回密码
        mBindView.textFindPwd.setOnClickListener {
            AcRoute.routeRetrievePwd(this)
        }
        // 点击登录
        mBindView.textLogin.setOnClickListener {
            login()
        }
        // 点击注册
        mBindView.textRegist.setOnClickListener {
            AcRoute.routeRegist(this)
        }
        // 点击用户协议
        mBindView.textProtocol.setOnClickListener {
            AcRoute.routeLinkActivity(this, "${AppCache.getConfig()?.webUrl}/protocol.html")
        }
        // 点击隐私协议
        mBindView.textPrivacy.setOnClickListener {
            AcRoute.routeLinkActivity(this, "${AppCache.getConfig()?.webUrl}/privacy.html")
        }

        mBindView.linearWechat.setOnClickListener {
            // This is the same agreement gate as in login(): a toast and a shake of the agreement
            // row, and no authorisation starts.
            if (!mBindView.checkbox.isChecked) {
                ToastUtils.showShort("请先阅读并同意用户协议和隐私政策")
                val animation = AnimationUtils.loadAnimation(this, R.anim.translate_checkbox_shake)
                mBindView.linearProtocolPrivacy.startAnimation(animation)
                return@setOnClickListener
            }
            PlatformLoginHelper.loginWeChat(this) { platform, userInfo ->
                // -1: the authorisation was cancelled or failed, so there is no user to log in.
                if (platform == -1) return@loginWeChat
                Loger.e("123", "====================${userInfo?.get("openid")}")
                // A failed result is dropped without a message, and the screen stays open. A uid
                // of 0 means the account has no phone number yet. The platform code is then stored
                // in userInfo as uType and passed to the bind-phone screen.
                mViewModel.loginAuth(platform, userInfo).observe(this@LoginActivity) {
                    if (!it.success) {
                        return@observe
                    }
                    if (it.uid == 0) {
                        ToastUtils.showShort("请绑定手机号")
                        userInfo?.put("uType", "$platform")
                        AcRoute.routeBindPhoneAc(this@LoginActivity, userInfo)
                        finish()
                    } else {
                        finish()
                    }
                }
            }
        }
        mBindView.linearQq.setOnClickListener {
            ToastUtils.showShort("开发ing!")
        }
        // decodeBool yields false when the key was never written. The box starts unchecked until a
        // successful SMS login stores true.
        MMKV.defaultMMKV().decodeBool(FileConst.CACHE_LOGIN_FIRST).let {
            mBindView.checkbox.isChecked = it
        }

    }

    /**
     * 加载图形验证码
     */
    private fun loadImgCode() {

        // The timestamp makes every request URL different, so Glide's URL-keyed cache cannot
        // return the previous image.
        Glide.with(this)
            .asBitmap()
            .load("https://api.appserver.example/verify/imageCode?timestamp=${System.currentTimeMillis()}")
            .centerCrop()
            .transition(BitmapTransitionOptions.withCrossFade())
            .into(mBindView.imageCodeImg)
    }

    /**
     * 发送验证码
     */
    private fun getSMSCode() {
        val phone = mBindView.edtPhone.text.toString().trim()
        val imgCode = mBindView.edtImageCode.text.toString().trim()
        if (TextUtils.isEmpty(phone) || phone.length != 11) {
            ToastUtils.showShort("请输入正确的手机号！")
            return
        }
        if (TextUtils.isEmpty(imgCode) || imgCode.length != 4) {
            ToastUtils.showShort("请输入正确的图形验证码！")
            return
        }
        // The dialog is dismissed before the success check, so it closes on both outcomes.
        showStatusDialog("正在发送")
        mViewModel.getLoginSmsCodeNeedImgCode(phone, imgCode).observe(this@LoginActivity) {
            dismissStatusDialog()
            if(!it.success) {
                ToastUtils.showShort(it.msg)
                return@observe
            }
            // The countdown starts only after the server accepts the request. A failure leaves the
            // button enabled for a retry.
            AppTimer.sendCodeTimer(60)
            ToastUtils.showShort("发送成功！")
        }

    }

    /**
     * 登录
     */
    private fun login() {

        // The checks run in order and stop at the first failure: agreement, empty phone,
        // PhoneUtils format, empty code.
        if (!mBindView.checkbox.isChecked) {
            ToastUtils.showShort("请先阅读并同意用户协议和隐私政策")
            val animation = AnimationUtils.loadAnimation(this, R.anim.translate_checkbox_shake)
            mBindView.linearProtocolPrivacy.startAnimation(animation)
            return
        }
        if (TextUtils.isEmpty(mBindView.edtPhone.text.toString())) {
            ToastUtils.showShort("请输入手机号！")
            return
        }
        if (!PhoneUtils.check(mBindView.edtPhone.text.toString())) {
            ToastUtils.showShort("请输入合法的手机号！")
            return
        }
        if (TextUtils.isEmpty(mBindView.edtPassword.text.toString())) {
            ToastUtils.showShort("请输入验证码！")
            return
        }
        showStatusDialog("正在登录")
        // The raw field text is sent, without the trim that getSMSCode applies.
        mViewModel.loginBySMS(mBindView.edtPhone.text.toString(), mBindView.edtPassword.text.toString()).observe(this@LoginActivity) {
            dismissStatusDialog()
                if(!it.success) {
                    ToastUtils.showShort(it.msg ?: "登录失败,请稍后重试！")
                    return@observe
                }
                // Storing the flag here lets initView pre-check the box next time. The WeChat path
                // does not write it.
                MMKV.defaultMMKV().encode(FileConst.CACHE_LOGIN_FIRST, true)
                finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }
}
