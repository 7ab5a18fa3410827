/*
 * Takes a live-stream invite code and asks the live model for a push URL. If the room exists and
 * has not ended, it routes to the live push screen with the room id, push URL and code.
 */
package com.obnorel.app.home.view

import android.text.TextUtils
import com.obnorel.app.R
import com.obnorel.app.base.view.BaseActivity
import com.obnorel.app.databinding.ActivityLiveVerifycodeBinding
import com.obnorel.app.live.model.LiveModel
import com.obnorel.app.route.AcRoute
import com.obnorel.dependencies.Utils.EditTextUtils
import com.obnorel.dependencies.Utils.ToastUtils

class LiveCodeVerifyAc : BaseActivity<ActivityLiveVerifycodeBinding, LiveModel>() {

    override fun getLayoutId(): Int = R.layout.activity_live_verifycode

    override fun setTitleText(): String = "记者直播"

    override fun initView() {
        mBindView.buttonSubmit.setOnClickListener {
            // The text is not trimmed, so a code made only of spaces passes this check and is
            // sent.
            if (TextUtils.isEmpty(mBindView.editCode.text)) {
                ToastUtils.showShort("请输入正确的直播邀请码！")
                return@setOnClickListener
            }
            // Each tap sends a new request with the current code and observes its result.
            mViewModel.getPushUrl(mBindView.editCode.text.toString()).observe(this) {
                if (it.isSuccess) {
                    EditTextUtils.hideSoftInputkeyboard(this);
                    if (it.liveStatus == 2) {
                        //如果直播结束后，应该提示，并且不允许推流
                        ToastUtils.showShort(
                            this,
                            "该房间已经结束直播,请更换直播码!!"
                        )
                        return@observe
                    }
                    // The code is read from the field again at this point, so it passes the text
                    // as it is when the result arrives.
                    AcRoute.routeLiveUrlAc(
                        this,
                        it.liveID,
                        it.pushUrl,
                        mBindView.editCode.text.toString()
                    )
                } else {
                    ToastUtils.showShort(it.msg)
                }

            }
        }
        // Posting with a 500 ms delay on the button gives the window time to attach before the
        // keyboard is requested for the code field.
        mBindView.buttonSubmit.postDelayed({
            EditTextUtils.showSoftInputFromWindow(this,mBindView.editCode)
        },500)
    }
}
