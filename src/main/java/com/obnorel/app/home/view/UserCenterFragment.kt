/*
 * Renders the user center screen: profile header, points balance, two service grids, a seven-entry
 * sign-in row, a night-mode switch and entry points for QR scanning, feedback and live
 * verification. initView builds the adapters and click handlers, and initNet fills both grids from
 * site config and keeps the header and points text in step with the user and points LiveData.
 * EventBus login and logout events either re-run the login with the cached credentials or reset
 * the header. setLoginView is the one place that switches the header, points text, avatar and
 * participation section between signed-in and signed-out states. The adapters are used
 * null-safely, so a config result that arrives while an adapter is still null is dropped.
 */
package com.obnorel.app.home.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.obnorel.app.R
import com.obnorel.app.app.AppCache
import com.obnorel.app.app.event.AppEvent
import com.obnorel.app.app.event.BindEventBus
import com.obnorel.app.base.view.BaseLazyFragment
import com.obnorel.app.databinding.FragmentUsercenterBinding
import com.obnorel.app.home.adapter.PersonalServiceAdapter
import com.obnorel.app.home.adapter.SignInAdapter
import com.obnorel.app.home.bean.IntegralBean
import com.obnorel.app.home.model.IntegralModel
import com.obnorel.app.home.qr.QrScanActivity
import com.obnorel.app.cms.view.CmsMainAc
import com.obnorel.app.route.AcRoute
import com.obnorel.app.user.bean.LoginBean
import com.obnorel.app.user.bean.UserCenterBean
import com.obnorel.app.user.model.UserModel
import com.obnorel.app.user.model.UserNetModel
import com.obnorel.app.utils.setLayoutManager
import com.obnorel.dependencies.Utils.BrightnessUtils
import com.obnorel.dependencies.Utils.Loger
import com.cydarex.demo.ui.custom.timeselector.Utils.TextUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.security.GeneralSecurityException

@BindEventBus
class UserCenterFragment : BaseLazyFragment<FragmentUsercenterBinding, UserNetModel>() {
    var personalAdapter: PersonalServiceAdapter? = null
    var participationAdapter: PersonalServiceAdapter? = null
    private val integralModel: IntegralModel = IntegralModel()
    /**
     * Holds only the tag-2 entries that have a URL. It is the list handed to participationAdapter,
     * and rows are appended on each emission rather than replacing earlier ones.
     */
    var mParticipationData = arrayListOf<UserCenterBean>()
    override fun getLayoutId(): Int {
        return R.layout.fragment_usercenter
    }

    override fun enableLazy(): Boolean {
        return false
    }

    override fun initNet() {
        super.initNet()
        getSitConfig(1)
        getSitConfig(2)
        // Each emission is cast to LoginBean, so any other type throws. When a cached user exists,
        // it also requests points and adds a fresh observer to that result.
        UserModel.userLiveData.observe(this) {
            it as LoginBean
            setLoginView(true, it)
            if (AppCache.user == null) return@observe
            UserModel.getIntegral().integralLiveData.observe(
                this
            ) {
                // The score is shown with a fixed suffix, so a score of 120 becomes "120积分".
                it.data?.let { data -> mBindView.textIntergral.text = data.scores.toString() + "积分" }
            }
        }
        UserModel.integralLiveData.observe(this) {
            it as IntegralBean
            // The logged-out check stops a late points result from overwriting the signed-out
            // prompt that setLoginView(false, …) writes into the same TextView.
            if(AppCache.user == null) return@observe
            it.data?.let { data -> mBindView.textIntergral.text = data.scores.toString() + "积分" }
        }
    }

    // tag 1: personal services, tag 2: participation entries (only those with a URL)
    private fun getSitConfig(tag: Int) {
        mViewModel.getSitConfig(tag).observe(this) {
            if (tag == 1) {
                // setNewInstance replaces the personal grid with whatever list this emission
                // carries.
                personalAdapter?.setNewInstance(it)
            } else if (tag == 2) {
                // Entries whose url is empty are skipped. For example, three entries with one
                // empty url add two rows.
                it.forEach { bean ->
                    if (!TextUtil.isEmpty(bean.url)) {
                        mParticipationData.add(bean)
                    }
                }
                participationAdapter?.setNewInstance(mParticipationData)
            }
        }
    }

    override fun initView() {
        super.initView()
        // Draws the header from the cached user straight away, before any network result arrives.
        setLoginView(AppCache.user != null, AppCache.user)
        // Top padding is applied only when a positive status bar height has been recorded, so a
        // value of zero leaves the layout unpadded.
        if(AppCache.statusBarHeight > 0) mBindView.parent.setPadding(0,AppCache.statusBarHeight,0,0)
        mBindView.relativeLogin.setOnClickListener {
            if (AppCache.user != null) {
                AcRoute.routeUserInfoActivity(mActivity)
            } else {
                AcRoute.routeLoginActivity(mActivity)
            }
        }
        mBindView.imageSetting.setOnClickListener {
            AcRoute.routeSetting(mActivity)
        }
        mBindView.linearIntegral.setOnClickListener {
            if (AppCache.user == null) {
                AcRoute.routeLoginActivity(mActivity)
                return@setOnClickListener
            }
            AcRoute.routeLinkActivity(mActivity,AppCache.config?.webUrl + "/mall/index.html")
        }
        personalAdapter = PersonalServiceAdapter(R.layout.item_personal_server)
        mBindView.recyclerPersonal.setLayoutManager(mActivity, RecyclerView.VERTICAL, 4)
        mBindView.recyclerPersonal.setAdapter(personalAdapter)
        personalAdapter?.setOnItemClickListener { adapter, view, position ->
            if (AppCache.user == null) {
                AcRoute.routeLoginActivity(mActivity)
                return@setOnItemClickListener
            }
            // The !! cannot fail here, because this listener is only ever attached after
            // personalAdapter has been assigned.
            AcRoute.routeLinkActivity(mActivity,personalAdapter!!.data[position].url)
        }

        // All seven strings go unchanged to SignInAdapter, and the count matches the 7 passed to
        // setLayoutManager below.
        val data = arrayListOf<String>("0,5", "1,10", "2,20", "3,20", "4,25", "5,25", "6,50")
        val signInAdapter = SignInAdapter(R.layout.item_integral_sign_in, data)
        mBindView.recyclerIntegral.setLayoutManager(mActivity, RecyclerView.VERTICAL, 7)
        mBindView.recyclerIntegral.setAdapter(signInAdapter)
        signInAdapter.setOnItemClickListener { adapter, view, position ->
            signInAdapter.setCheck(position)
            // Redraws every row, not only the tapped one, so rows other than the tapped one are
            // also redrawn after setCheck.
            signInAdapter.notifyDataSetChanged()
        }

        participationAdapter = PersonalServiceAdapter(R.layout.item_personal_server)
        mBindView.recyclerParticipation.setLayoutManager(mActivity, RecyclerView.VERTICAL, 4)
        mBindView.recyclerParticipation.setAdapter(participationAdapter)
        participationAdapter?.setOnItemClickListener { adapter, view, position ->
            if (participationAdapter!!.data[position].name == "移动采编") {
                permissionsTipDialog.show(mActivity,
                    "本功能为内部编辑人员使用功能，需要使用文件存储权限，相机权限，麦克风权限，手机状态权限，定位权限等进行视频会议，视频直播，写稿发稿编辑稿件，若使用请允许权限。"
                ) {
                    startActivity(Intent(mActivity, CmsMainAc::class.java))
                    true
                }
                return@setOnItemClickListener
            }
            AcRoute.routeLinkActivity(mActivity,participationAdapter!!.data[position].url)
        }

        mBindView.layoutFeedback.setOnClickListener {
            // Does nothing until the config is loaded, then requires a login. With a uid of 42,
            // the page opened is webUrl + "/clue/clue-index.html?uid=42".
            if (AppCache.config == null) return@setOnClickListener
            if (AppCache.user == null) {
                AcRoute.routeLoginActivity(mActivity)
                return@setOnClickListener
            }
            AcRoute.routeLinkActivity(mActivity,AppCache.config?.webUrl + "/clue/clue-index.html?uid=" + AppCache.user?.uid)
        }

        mBindView.layoutLive.setOnClickListener {
            AcRoute.routeVerifyCode(mActivity)
        }

        // The switch state is set before the listener is attached, so restoring the saved mode
        // does not call openNightModel again.
        mBindView.switchNightMode.isChecked = AppCache.nightModel
        mBindView.switchNightMode.setOnCheckedChangeListener { buttonView, isChecked ->
            Loger.e("123", "===============" + isChecked)
            BrightnessUtils.openNightModel((mActivity as Activity), isChecked)
            AppCache.nightModel = isChecked
        }
        mBindView.layoutQrScanning.setOnClickListener {
            permissionsTipDialog.show(
                activity,
                "应用程序需要向您申请相机权限，以便拍摄二维码。"
            ) {
                startActivity(Intent(mActivity, QrScanActivity::class.java))
                true
            }
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Loger.e("123", "=====" + requestCode + "==============")
    }

    companion object {
        fun get(args: Bundle?): UserCenterFragment {
            // Stores args unchanged as the fragment arguments, and passing null leaves the
            // arguments null.
            return UserCenterFragment().apply {
                arguments = args
            }
        }
    }

    @Throws(GeneralSecurityException::class)
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reLogin(event: AppEvent.Login?) {
        Loger.e("123", "UserCenterFragment.reLogin")
        // With no cached user there is nothing to re-authenticate, so the event is ignored.
        // Otherwise the stored mobile and pwd are sent again and the header is redrawn from the
        // result.
        val user: LoginBean = AppCache.user ?: return
        mViewModel.login(user.mobile, user.pwd).observe(this) {
            setLoginView(true, it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun logOut(event: AppEvent.LogOut) {
        Loger.e("123", "UserCenterFragment.logOut")
        // Only resets the header and sections. AppCache.user is not touched in this method.
        setLoginView(false, null)
    }

    private fun setLoginView(isLogin: Boolean, loginBean: LoginBean?) {
        mBindView.textName.text = if (isLogin) loginBean?.nickName else "登录注册"
        mBindView.imageNameRight.visibility = if (isLogin) View.GONE else View.VISIBLE
        mBindView.imagePersonalRight.visibility = if (isLogin) View.VISIBLE else View.GONE
        mBindView.linearTip.visibility = View.VISIBLE
        mBindView.imageIntergral.visibility = if (isLogin) View.VISIBLE else View.GONE
        // Signed-in users see "0积分" until a points observer in initNet replaces it with the real
        // score.
        mBindView.textIntergral.text = if (isLogin) "0积分" else "登录可享受更多服务"
        // Loads faceUrl when signed in and the bundled default head drawable otherwise. Both are
        // cached on disk with DiskCacheStrategy.ALL.
        Glide.with(mActivity as FragmentActivity).load(if (isLogin) loginBean?.faceUrl else com.obnorel.app.R.drawable.icon_login_head)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(mBindView.imageHeader)
        // The participation grid is visible only while signed in.
        mBindView.participationLayout.visibility = if (isLogin) View.VISIBLE else View.GONE
    }
}
