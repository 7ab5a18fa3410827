/*
 * Binds a phone number to an account that arrives from another login. The phone field requests an
 * SMS code through the view model, then runs a countdown that locks the send button. Submitting
 * first verifies the code, then adds the phone to the map from the launching intent and passes it
 * to loginByOther. The screen closes only when both calls succeed.
 */
package com.obnorel.app.user

import android.content.Intent
import android.text.TextUtils
import com.google.gson.Gson
import com.obnorel.app.R
import com.obnorel.app.base.view.BaseActivity
import com.obnorel.app.databinding.ActivityBindPhoneBinding
import com.obnorel.app.timer.PageTimer
import com.obnorel.app.user.bean.SMSCode
import com.obnorel.app.user.model.UserNetModel
import com.obnorel.dependencies.Utils.ToastUtils

class BindPhoneAc:BaseActivity<ActivityBindPhoneBinding, UserNetModel>() {
    /**
     * Parsed from the "data" intent extra, then given the "phone" key before it is sent to
     * loginByOther.
     */
    var map: HashMap<String,String>? = null
    /**
     * Set only after a successful send, so submitting is refused until a code has been requested
     * on this screen.
     */
    var smsCode: SMSCode?=null
    override fun setTitleText(): String {
        return "绑定手机号"
    }

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        val str = intent?.getStringExtra("data")
        // If the "data" extra is absent, Gson returns null, so no phone is added and loginByOther
        // gets a null map.
        map = Gson().fromJson(str,HashMap::class.java) as HashMap<String, String>?
    }

    override fun getLayoutId()=R.layout.activity_bind_phone
    override fun initView() {
        super.initView()
        mBindView.layoutGetCode.setOnClickListener {
            val phone = mBindView.editPhone.text.toString()
            // The phone must be exactly 11 characters; for example a 10-digit entry is rejected
            // before any request is made.
            if (TextUtils.isEmpty(phone) || phone.length != 11) {
                ToastUtils.showShort("请输入正确的手机号！")
                return@setOnClickListener
            }
            showStatusDialog("正在发送")
            mViewModel.getSmsCodeNew(phone).observe(this){
                dismissStatusDialog()
                val smsCodeNew = (it as SMSCode)
                if (smsCodeNew.success) {
                    smsCode = smsCodeNew
                    val pageTimer = PageTimer()
                    // Each tick passes the seconds left, which show in the label. At 0 the button
                    // is enabled again and its label is reset.
                    pageTimer.sendCodeTimer(60L) { currentTime: Long ->
                        if (currentTime == 0L) {
                            mBindView.layoutGetCode.isEnabled = true
                            mBindView.tvGetCode.text = "获取验证码"
                        } else {
                            mBindView.layoutGetCode.isEnabled = false
                            mBindView.tvGetCode.text = "发送验证码(${currentTime})"
                        }
                    }
                    ToastUtils.showShort("发送成功！")
                } else {
                    ToastUtils.showShort(smsCodeNew.msg)
                }
            }
        }
        mBindView.btnRegist.setOnClickListener {
            if (TextUtils.isEmpty(mBindView.editPhone.text.toString()) || TextUtils.isEmpty(mBindView.editCode.text.toString())){
                ToastUtils.showShort("请填写完整信息！")
                return@setOnClickListener
            }
            if (smsCode == null) {
                ToastUtils.showShort("请先获取验证码！")
                return@setOnClickListener
            }
            showStatusDialog("正在提交")
            mViewModel.verifyCode(
                mBindView.editCode.text.toString().trim(),
                mBindView.editPhone.text.toString().trim()
            ).observe(this){
                // The status dialog stays open across both calls and is dismissed on verify
                // failure or when loginByOther answers.
                if (it.success){
                    ToastUtils.showShort("验证成功！")
                    map?.put("phone",mBindView.editPhone.text.toString().trim())
                    mViewModel.loginByOther(map).observe(this){
                        dismissStatusDialog()
                        if (it.success){
                            ToastUtils.showShort("绑定成功！")
                            finish()
                        }else{
                            ToastUtils.showShort(it.msg)
                        }
                    }
                }else{
                    dismissStatusDialog()
                    ToastUtils.showShort(it.msg)
                }
            }
        }
    }

}
