/*
 * Builds the settings screen. initView fills each row from AppCache: the do-not-disturb and Wi-Fi
 * image and video switches, the content font size, the app version and the Glide photo cache size.
 * It then wires each row to write back to AppCache, open another screen, or show a dialog. The
 * switch listeners are attached after the initial isChecked values are set, so restoring state
 * does not write back. The version check result arrives through setVersionCheckPageView, and a
 * cache clear runs as a coroutine whose Job onDestroy cancels.
 */
package com.obnorel.app.home.view

import android.app.Dialog
import android.view.Gravity
import android.view.View
import com.bumptech.glide.Glide
import com.obnorel.app.R
import com.obnorel.app.app.AppCache
import com.obnorel.app.base.view.BaseParentActivity
import com.obnorel.app.const_.FileConst
import com.obnorel.app.databinding.ActivitySettingBinding
import com.obnorel.app.helper.OptionPickerHelper
import com.obnorel.app.route.AcRoute
import com.obnorel.app.splash.bean.AppConfig
import com.obnorel.dependencies.Utils.DialogHelper
import com.obnorel.dependencies.Utils.DisplayUtil
import com.obnorel.dependencies.Utils.FileUtils
import com.obnorel.dependencies.Utils.Loger
import com.obnorel.dependencies.Utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SettingActivity : BaseParentActivity<ActivitySettingBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun setTitleText(): String {
        return "设置"
    }
    private val pickerHelper: OptionPickerHelper by lazy { OptionPickerHelper() }
    override fun initView() {
        super.initView()
        // The logout row is visible only while a user is cached.
        mBindView.textLogout.visibility = if (AppCache.user != null) View.VISIBLE else View.GONE
        mBindView.switchDndMode.isChecked = AppCache.getDNDMode()
        mBindView.switchWifiLoadImage.isChecked = AppCache.getWifiImage()
        mBindView.switchWifiAutoPlayVideo.isChecked = AppCache.getWifiVideo()
        mBindView.textVersionName.text = "当前版本：${packageManager.getPackageInfo(packageName,0).versionName}"
        // The font size is stored as an index into FileConst.FONT_DATA, so a stored 2 shows
        // FONT_DATA[2].
        mBindView.textFontsize.text = FileConst.FONT_DATA[AppCache.getContentFontSize()]
        mBindView.layoutFontsize.setOnClickListener {
            pickerHelper.initOptionPicker(this,"设置正文字体大小",object:OptionPickerHelper.listenerAdapter(){
                // options1 is the picked index, and it becomes both the label and the stored
                // value.
                override fun select(options1: Int) {
                    Loger.e("123","-------"+options1+"-----")
                    mBindView.textFontsize.text = FileConst.FONT_DATA[options1]
                    AppCache.setContentFontSize(options1)
                }
            })?.run {
                setPicker(FileConst.FONT_DATA)
                // The current choice is found by looking up the trimmed label text in FONT_DATA;
                // indexOf gives -1 if the text is not an entry.
                setSelectOptions(FileConst.FONT_DATA.indexOf(mBindView.textFontsize.text.trim()))
                show()
            }
        }
        mBindView.layoutCheckVersion.setOnClickListener {
            checkVersion()
        }
        mBindView.layoutAccountSecurity.setOnClickListener {
            // A logged-out user is sent to login instead, and return@setOnClickListener skips the
            // account-security route.
            if (AppCache.user == null){
                AcRoute.routeLoginActivity(this)
                return@setOnClickListener
            }
            AcRoute.routeAccountSecurity(this)
        }
        mBindView.layoutClearCache.setOnClickListener {
            showClearCacheDialog()
        }
        // The size is computed on the main thread by walking the Glide photo cache directory.
        mBindView.textCacheSize.text = getFileSize()
        mBindView.switchDndMode.setOnCheckedChangeListener { _, isChecked -> AppCache.setDNDMode(isChecked) }
        mBindView.switchWifiLoadImage.setOnCheckedChangeListener { _, isChecked -> AppCache.setWifiImage(isChecked) }
        mBindView.switchWifiAutoPlayVideo.setOnCheckedChangeListener { _, isChecked -> AppCache.setWifiVideo(isChecked) }
        mBindView.layoutAbout.setOnClickListener {
            // The About, Protocol and Privacy rows each open a fixed page name under the config's
            // webUrl.
            AcRoute.routeLinkActivity(this,"${AppCache.getConfig()?.webUrl}/aboutus.html")
        }
        mBindView.layoutProtocol.setOnClickListener {
            AcRoute.routeLinkActivity(this,"${AppCache.getConfig()?.webUrl}/protocol.html")
        }
        mBindView.layoutPrivacy.setOnClickListener {
            AcRoute.routeLinkActivity(this,"${AppCache.getConfig()?.webUrl}/privacy.html")
        }
        mBindView.layoutTheme.setOnClickListener {
            AcRoute.routeThemeActivity(this)
        }
    }
    private var dialog : Dialog?= null
    private var cacheLearDialog: Dialog?= null
    /**
     * Sums the files and folders under Glide's photo cache directory and formats the total with
     * FileUtils.getFileSize; it runs on open and again after a clear.
     */
    internal fun getFileSize():String{
        return FileUtils.getFileSize(FileUtils.getFilesAndFolderSize(Glide.getPhotoCacheDir(this)))
    }
    /**
     * Receives the version check result started by checkVersion; when isNew is false it also shows
     * the update dialog with the returned AppConfig.
     */
    override fun setVersionCheckPageView(isNew: Boolean, appConfig: AppConfig) {
        if (isNew){
            ToastUtils.showShort("已经是最新版本！")
            mBindView.textCheckVersion.text = "已是最新"
        }else{
            ToastUtils.showShort("检测到新版本,请及时更新！")
            mBindView.textCheckVersion.text = "有新版本"
            showUpdateDialog(appConfig)
        }
    }

    /**
     * 注销账号弹窗
     */
    fun clickLogOut(view: View) {
        // The dialog is 80% of screen width, so 1080 px gives 864. It is stored in a field so the
        // click callback can dismiss it; confirm logs out and closes this screen.
        dialog = DialogHelper().init(this, R.style.DialogTheme).setLayout(
            R.layout.dialog_logoff,
            DisplayUtil.getScreenWidth(this) * 8 / 10, 0
        ).setGravity(Gravity.CENTER).setView { _ ->
        }.setAnimations(false).setViewClickReturnHelper { _, viewId ->
            when (viewId) {
                R.id.button_cancel -> dialog?.dismiss()
                R.id.button_confirm -> {
                    AppCache.logOut()
                    dialog?.dismiss()
                    finish()
                }
            }
        }.show()
    }

    fun showClearCacheDialog(){
        // setCancelable(false) means the dialog closes only through one of its two buttons.
        cacheLearDialog = DialogHelper().init(this, R.style.DialogTheme).setLayout(
            R.layout.dialog_clear_cache ,
            DisplayUtil.getScreenWidth(this) * 8 / 10, getForceGray()
        ).setGravity(Gravity.CENTER).setCancelable(false).setAnimations(false).setViewClickReturnHelper { _, viewId ->
            when (viewId) {
                R.id.text_cancel -> cacheLearDialog?.dismiss()
                R.id.text_confirm -> {
                    // The Job is kept in launchJob for onDestroy. The outer coroutine runs on Main
                    // for the UI work, and the disk clear runs in an IO child because Glide's
                    // clearDiskCache must not run on the main thread.
                    launchJob = GlobalScope.launch(Dispatchers.Main) {
                        showStatusDialog("正在清理")
                        launch(Dispatchers.IO) {
                            Glide.get(this@SettingActivity).clearDiskCache()
                        }
                        // refresh the shown cache size after giving the clear time to run
                        mBindView.layoutClearCache.postDelayed({
                            dismissStatusDialog()
                            // Recomputes the size from the same directory so the label reflects
                            // the clear.
                            mBindView.textCacheSize.text = getFileSize()
                            ToastUtils.showShort("清理完毕！")
                        }, 2000)
                    }
                    // The confirm dialog closes right after launching, while the status dialog
                    // stays up.
                    cacheLearDialog?.dismiss()
                }
            }
        }.show()
    }
    /**
     * Holds the latest clear-cache coroutine; it is null until the first confirm.
     */
    private var launchJob: Job?= null
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the coroutine and its IO child if they are still running.
        launchJob?.cancel()
    }
}
