/*
 * Base activity for data-binding screens that fixes the startup order. onCreate runs a signing
 * check, stash registration, the pre-content hook, night-mode brightness, optional EventBus
 * registration and status bar styling. It then calls getIntentData, setViewBinding,
 * afterSetContent, the two view-model hooks, initTitle, initView, initEvent and initNet in that
 * order, so mBindView is usable only from afterSetContent onward. The home screen can also get
 * grayscale rendering and a version check that feeds setVersionCheckPageView and an update dialog.
 * One lazily built progress dialog serves showStatusDialog and both dismiss overloads, and
 * onDestroy undoes the stash, activity-manager and EventBus registrations.
 */
package com.obnorel.app.base.view

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.obnorel.app.R
import com.obnorel.app.app.AppCache
import com.obnorel.app.app.Myapp
import com.obnorel.app.app.event.BindEventBus
import com.obnorel.app.base.AcManager
import com.obnorel.app.base.model.BaseModel
import com.obnorel.app.databinding.CustomTitlebarBinding
import com.obnorel.app.home.view.HomeActivity
import com.obnorel.app.home.view.SettingActivity
import com.obnorel.app.route.AcRoute
import com.obnorel.app.special.SpecialActivity
import com.obnorel.app.splash.bean.AppConfig
import com.obnorel.app.splash.model.SplashViewModel
import com.obnorel.app.user.bean.LoginBean
import com.obnorel.app.utils.ActivityStashManager
import com.obnorel.app.utils.SignCheckUtil
import com.obnorel.dependencies.Utils.BrightnessUtils
import com.obnorel.dependencies.Utils.DialogHelper
import com.obnorel.dependencies.Utils.MD5Util
import com.obnorel.dependencies.Utils.StatusBarUtil
import com.obnorel.dependencies.Utils.ToastUtils
import com.umeng.socialize.UMShareAPI
import org.greenrobot.eventbus.EventBus

open class BaseParentActivity<T : ViewDataBinding> : AppCompatActivity() {

    /**
     * Built on first use, after the activity exists, and shared by every show and dismiss call.
     */
    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog(this)
    }


    /**
     * Assigned by setViewBinding during onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBindView: T
    /**
     * mUid and mUserdesign are filled only by getUserInfo and keep their defaults until it finds a
     * cached user.
     */
    protected var mUid = 0
    protected var mUserdesign: String = ""
    val SIGN_KEY = "YOUR_SIGN_KEY"

    private var mBaseViewModel: BaseModel? = null


    var mImageBack: ImageView? = null
    var textTitle: TextView? = null
    var mImageClose: ImageView? = null
    var imageMore: ImageView? = null
    /**
     * initTitle calls this for the title text, and an empty string hides the title view.
     */
    open fun setTitleText(): String {
        return ""
    }

    /**
     * 设置界面灰色
     */
    fun setWindowGray() {
        val paint = Paint()
        val colorMatrix = ColorMatrix()
        // Saturation 0 maps each color to its gray level, and using the filter as the decor view's
        // layer paint grays everything drawn in the window.
        colorMatrix.setSaturation(0f)
        val filter = ColorMatrixColorFilter(colorMatrix)
        paint.setColorFilter(filter)
        val decorView = window.decorView
        // 使用画笔开启一个硬件加速
        decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }


    //绑定视图layout
    @LayoutRes
    open fun getLayoutId(): Int {
        // Subclasses override this to supply the layout that setViewBinding inflates.
        return 0;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The signing check runs before any setup, and on failure it shows a short toast and calls
        // finish().
        var signKey = SignCheckUtil(this, "SHA1")
        if (!signKey.check()) {
            ToastUtils.showShort(this, "签名错误,无法使用！！")
            finish()
        }

        ActivityStashManager.onCreate(this)
        // Runs before super.onCreate, so overrides act before the framework's own onCreate work.
        beforeSetContent()
        super.onCreate(savedInstanceState)
        BrightnessUtils.openNightModel(this, AppCache.getNightModel())
        // Only subclasses annotated with BindEventBus are registered, and onDestroy tests the same
        // annotation so that registering and unregistering stay paired.
        if (this.javaClass.isAnnotationPresent(BindEventBus::class.java)) {
            EventBus.getDefault().register(this);
        }
        StatusBarUtil.setColor(this, resources.getColor(R.color.white), 0)
        // The light status bar flag draws dark icons over the white color set just above.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        //需要强制灰色时，首页显示为灰色
        if (Myapp.app.showForceGray() && this is HomeActivity) {
            setWindowGray()
        }

        // Intent data is read before the layout is bound, the binding exists before the view
        // models and the title lookup, and initNet runs last, after views and events are wired.
        getIntentData(intent)
        setViewBinding()

        afterSetContent()
        setBaseViewModel()
        setChildViewModel()
        initTitle()
        initView()
        initEvent()
        initNet()

        if (this is HomeActivity) {
            checkVersion()
        }

    }

    /**
     * 获取Intent数据
     */
    open fun getIntentData(intent: Intent?) {
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to the share SDK, so its callbacks for flows started here get
        // their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 在setContent之前调用
     */
    open fun beforeSetContent() {

    }


    /**
     * 绑定view
     */
    open fun setViewBinding() {
        // The cast is unchecked, so T must be the binding class generated for getLayoutId(), or
        // later use of mBindView as T throws ClassCastException.
        mBindView = DataBindingUtil.setContentView(this, getLayoutId()) as T
    }


    /**
     * 在setContent之后调用
     */
    open fun afterSetContent() {

    }

    /**
     * 初始化网络请求数据
     */
    open fun initNet() {

    }

    /**
     * 绑定公共的数据
     */
    open fun setBaseViewModel() {
        // NewInstanceFactory builds BaseModel through its no-argument constructor, and the
        // provider keeps returning that instance for this activity across configuration changes.
        mBaseViewModel = ViewModelProvider(this,ViewModelProvider.NewInstanceFactory()).get(BaseModel::class.java)
    }

    /**
     * 设置子数据
     */
    open fun setChildViewModel() {

    }


    /**
     * 设置标题
     */
    open fun initTitle() {
        // Lookups return null when the layout has no shared title bar, and the ?. calls then skip
        // them.
        mImageBack = findViewById(R.id.image_back)
        mImageClose = findViewById(R.id.image_close)

        mImageBack?.setOnClickListener {
            finish()
        }

        mImageBack?.visibility = View.VISIBLE

        textTitle = findViewById(R.id.text_title)
        textTitle?.visibility = if (TextUtils.isEmpty(setTitleText())) View.GONE else View.VISIBLE
        textTitle?.text = setTitleText()
        // Every screen but home gets a white title bar background.
        if (this !is HomeActivity) {
            findViewById<View?>(R.id.title_constrain)?.setBackgroundColor(Color.WHITE)
        }

        if (this is SpecialActivity) {
            // For SpecialActivity the more icon becomes a share icon; image_voice is read without
            // a null check, so that layout must contain it.
            findViewById<ImageView>(R.id.image_voice).visibility = View.INVISIBLE
            imageMore = findViewById(R.id.image_more)
            imageMore?.setImageResource(R.drawable.icon_share)
            imageMore?.visibility = View.VISIBLE
        }
    }

    /**
     * Returns the binding unchanged unless an override alters it.
     */
    open fun hasTitleBar(view: CustomTitlebarBinding): CustomTitlebarBinding {
        return view
    }

    /**
     * 初始化界面view
     */
    open fun initView() {

    }

    open fun initEvent() {

    }

    open fun showStatusDialog(message: String? = null) {
        // Not cancelable, so back presses and outside touches leave it showing until a dismiss
        // call.
        progressDialog.setCancelable(false)
        progressDialog.setTitle(null)
        progressDialog.setMessage(message)
        progressDialog.show()
    }

    open fun dismissStatusDialog() {
        progressDialog.dismiss()
    }

    /**
     * A delay of 0 dismisses and calls the listener at once; otherwise both are posted on the
     * binding root, so 500 runs them about half a second later on the main thread and needs
     * mBindView already set.
     */
    open fun dismissStatusDialog(delayMillis: Long = 0, listener: (() -> Unit)) {
        if (delayMillis == 0L) {
            progressDialog.dismiss()
            listener()
        } else {
            mBindView.root.postDelayed({
                progressDialog.dismiss()
                listener()
            }, delayMillis)
        }
    }

    override fun onDestroy() {
        // Teardown mirrors onCreate.
        ActivityStashManager.onDestory(this)
        super.onDestroy()
        AcManager.removeActivity(this)
        if (this.javaClass.isAnnotationPresent(BindEventBus::class.java)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(): LoginBean? {
        // The uid is refreshed from the cached user, and mUserdesign becomes the MD5 of the uid
        // string plus a fixed suffix; a uid of 0 leaves the earlier mUserdesign in place.
        val user: LoginBean? = AppCache.getUser()
        if (user != null) {
            mUid = user.uid
            if (mUid != 0) {
                mUserdesign = MD5Util.md5(mUid.toString() + "YOUR_APP_KEY");
            }
        }
        return user
    }

    //版本检测
    var splasModel: SplashViewModel? = null

    fun checkVersion() {
        // The view model is created on the first call only and reused afterwards.
        if (splasModel == null) splasModel = ViewModelProvider(this,ViewModelProvider.NewInstanceFactory()).get(SplashViewModel::class.java)

        splasModel?.getConfig()?.observe(this, Observer {
            // An empty androidVer counts as up to date.
            if (!TextUtils.isEmpty(it.androidVer)) {

                //开始检测------->
                val versionCode = packageManager.getPackageInfo(packageName, 0).versionCode

                // A non-numeric androidVer leaves 0, which any installed versionCode meets.
                // Example: installed 12 with server "15" gives isNew false and, on home, the
                // update dialog; server "12" gives isNew true.
                var appConfigVersionCode = 0
                try {
                    appConfigVersionCode = it.androidVer!!.toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                setVersionCheckPageView(
                    versionCode >= appConfigVersionCode,
                    it
                )
                if (versionCode < appConfigVersionCode) {
                    // The toast and update dialog appear only on the home screen.
                    if (this is HomeActivity) {
                        ToastUtils.showShort("检测到有新版本！")
                        showUpdateDialog(it)
                    }
                }
            } else {
                setVersionCheckPageView(true, it)
                // The up-to-date toast appears only on the settings screen.
                if (this is SettingActivity) {
                    ToastUtils.showShort("已经是最新版本！")
                    // 没有检测到最新版本
                }
            }
        })

    }

    //在设置界面设置版本信息
    open fun setVersionCheckPageView(isNew: Boolean, appConfig: AppConfig) {
    }


    fun getForceGray(): Int {
        // A missing config at any level yields 0, the value 1 yields 1 and any other value yields
        // 0.
        val forceGrayAndroid =
            AppCache.getConfig()?.config?.home?.forceGrayAndroid ?: 0
        if (forceGrayAndroid == 1)
            return 1
        return 0
    }

    private var dialog: Dialog? = null
    fun showUpdateDialog(appConfig: AppConfig) {
        // Held in the field so the click callback can dismiss it; the callback dismisses for every
        // reported view id, and tv_update_ok opens androidUrl in the browser first.
        dialog = DialogHelper().init(this, R.style.DialogTheme)
            .setLayout(R.layout.dialog_update_version, -1, getForceGray())
            .setGravity(Gravity.CENTER)
            .setCancelable(true).setView {
                it.findViewById<TextView>(R.id.tv_update_content).text = appConfig.androidDes
            }
            .setViewClick { view, viewId ->
                if (viewId == R.id.tv_update_ok) {
                    AcRoute.openSingleBrowser(this, appConfig.androidUrl!!)
                }
                dialog?.dismiss()
            }

        dialog?.show()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on each resume, so a night-mode change made on another screen shows on return.
        BrightnessUtils.openNightModel(this, AppCache.getNightModel())//白天黑夜
    }

    override fun onStop() {
        super.onStop()
    }
}
