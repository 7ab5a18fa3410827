/*
 * Runs the main screen, which pairs a bottom tab bar built at runtime from a list of channel beans
 * with a content frame that shows one fragment per channel. initView loads the beans, adds one
 * menu item per bean and keeps the tab container, so setSelect and setFragment must not run before
 * it. On each tab tap, setSelect restyles every tab and setFragment hides all fragments before it
 * shows the chosen one, creating it once and caching it. The activity also opens articles from
 * pending or incoming notification events, and it needs two back presses to exit.
 */
package com.obnorel.app.home.view

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import android.content.res.ColorStateList
import androidx.core.view.get
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnorel.app.R
import com.obnorel.app.app.event.AppEvent
import com.obnorel.app.app.event.BindEventBus
import com.obnorel.app.app.model.AppThemeModel
import com.obnorel.app.base.view.BaseActivity
import com.obnorel.app.const_.IntentKey
import com.obnorel.app.databinding.ActivityHomeBinding
import com.obnorel.app.home.model.HomeViewModel
import com.obnorel.app.splash.bean.AppConfig.ConfigBean.BottomChannelsBean
import com.obnorel.app.umeng.model.UmengNotifyModel
import com.obnorel.app.user.model.UserModel
import com.obnorel.app.web.WebFragment
import com.obnorel.app.wedia.view.MediaFragment
import com.obnorel.dependencies.Utils.StatusBarUtil
import com.umeng.message.PushAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class HomeActivity : BaseActivity<ActivityHomeBinding, HomeViewModel>()  {

    /**
     * Caches one fragment per channel, keyed by name plus type. For example, name "A" with type
     * "home" gives the key "Ahome", so two beans that share a name and type reuse one fragment.
     */
    private val fragments: MutableMap<String, Fragment> = mutableMapOf()

    /**
     * The position in this list doubles as the menu item id, so an item's itemId can be used
     * directly as an index into it.
     */
    lateinit var bottomData: List<BottomChannelsBean>
    /**
     * This is the first child of navigationBottom, and its i-th child is the view of the i-th tab.
     */
    lateinit var tempFrame: ViewGroup

    private val gson: Gson by lazy { Gson() }

    /**
     * The theme observer reads this to restyle the same tab after the colours or icons change.
     */
    private var currentSelectIndex = 0
    /**
     * On API 21 and up, content is drawn under a fully transparent status bar. On 19 and 20 the
     * translucent flag is used instead, and older versions are left unchanged.
     */
    override fun beforeSetContent() {
        super.beforeSetContent()
        if (Build.VERSION.SDK_INT >= 21) {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        PushAgent.getInstance(this).onAppStart()
    }
    override fun getLayoutId(): Int = R.layout.activity_home

    override fun initView() {
        super.initView()
        mBindView.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // A null tint list keeps the icons that Glide loads in their own colours.
        mBindView.navigationBottom.itemIconTintList = null
        // The first state set that matches wins: disabled items get the theme colour and enabled
        // items get grey. setSelect then sets each label's colour directly.
        mBindView.navigationBottom.itemTextColor = ColorStateList(
            arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf(android.R.attr.state_enabled)), intArrayOf(
                AppThemeModel.getThemeColor(),Color.parseColor("#FF888888")))

        val theme = AppThemeModel.getTheme()
        // The theme entry is converted to JSON and back so that its untyped content becomes typed
        // beans. Without a theme, the view model's list is used, and this throws if that list is
        // null.
        if (theme != null){
            bottomData = gson.fromJson(gson.toJson(theme["bottomIconData"]),object : TypeToken<List<BottomChannelsBean>>() {}.type)
        }else{
            bottomData = mViewModel.bottomData!!
        }

        for (i in bottomData) {
            mBindView.navigationBottom.menu.add(R.id.home_group,bottomData.indexOf(i), bottomData.indexOf(i),i.name)
        }

        val childAt = mBindView.navigationBottom.getChildAt(0) // 获取到了底部tab的容器
        tempFrame = childAt as ViewGroup

        // The first tab is shown before the listener is attached, so the first screen is never
        // empty.
        setSelect(0)
        setFragment(0)
        mBindView.navigationBottom.setOnNavigationItemSelectedListener { item ->
            setSelect(item.itemId)
            setFragment(item.itemId)
            true
        }

        // Theme updates replace bottomData and restyle the current tab, but the menu items are not
        // rebuilt. The new list is not converted through JSON like the one above.
        AppThemeModel.appThemeModel.observe(this){
            mBindView.navigationBottom.itemTextColor = ColorStateList(
                arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf(android.R.attr.state_enabled)), intArrayOf(
                    AppThemeModel.getThemeColor(),Color.parseColor("#FF888888")))

            bottomData = it["bottomIconData"] as List<BottomChannelsBean>
            setSelect(currentSelectIndex)
        }
    }

    override fun initEvent() {
        super.initEvent()

        // A non-zero id marks an article left pending by a notification, and it is opened once the
        // screen is set up.
        if (UmengNotifyModel.stickyEventAid != 0){
            UmengNotifyModel.getArticleDetails(UmengNotifyModel.stickyEventAid)
        }
    }
    override fun initNet() {
        super.initNet()
        //获取用户最新积分
        UserModel.getIntegral()
    }
    /**
     * Every tab is restyled on each call. With 3 tabs and selectIndex 1, tab 1 gets the theme
     * colour and icon1, while tabs 0 and 2 get grey and icon2. tempFrame must have at least
     * bottomData.size children.
     */
    private fun setSelect(selectIndex: Int) {
        currentSelectIndex = selectIndex
        for (i in 0 until bottomData.size) { // 获取第i个底部的tab对象
            val tabItemRoot = tempFrame[i] // 获取这个底部tab以内的图标对象和文字对象
            val tabImage = tabItemRoot.findViewById<ImageView>(R.id.icon)
            val tabTexts = tabItemRoot.findViewById<TextView>(R.id.largeLabel)
            if (i == selectIndex) { // 当前选中的tab
                tabTexts.setTextColor(AppThemeModel.getThemeColor())
            } else {
                tabTexts.setTextColor(Color.parseColor("#FF888888"))
            }
            val url = if (selectIndex == i) bottomData[i].icon1 else bottomData[i].icon2
            Glide.with(this)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop().into(tabImage)
        }
    }

    /**
     * Every fragment the manager holds is hidden, not just the cached ones, and then the chosen
     * fragment is shown. Each type also sets its own status bar flags and colour.
     */
    private fun setFragment(selectIndex: Int) {
        val bean = bottomData[selectIndex]
        var mFragment = fragments[bean.name + bean.type]
        val manager: FragmentManager = supportFragmentManager
        val transaction: FragmentTransaction = manager.beginTransaction()
        // Hide All Fragment
        for (fragment in manager.fragments) {
            transaction.hide(fragment)
        }

//        带参数的绑定
        val bundle = Bundle()
        // The bundle is used only when the fragment is first created, and cached fragments keep
        // their original arguments.
        bundle.putSerializable(IntentKey.DATA, bean)
        when (bean.type) {
            "home" -> {
                if (mFragment == null) {
                     mFragment = HomeFragment.get(bundle)
                    // The fragment is added with the channel name as its tag.
                    transaction.add(R.id.frame_content, mFragment!!, bean.name)
                    fragments[bean.name + bean.type] = mFragment
                }
                transaction.show(mFragment!!)
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                StatusBarUtil.setColor( this@HomeActivity,0,0)
                }
            "user" -> {
                if (mFragment == null) {
                    mFragment = UserCenterFragment.get(bundle)
                    transaction.add(R.id.frame_content, mFragment!!, bean.name)
                    fragments[bean.name + bean.type] = mFragment
                }
                transaction.show(mFragment!!)
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                StatusBarUtil.setColor( this@HomeActivity,0,0)
                //获取用户最新积分
                UserModel.getIntegral()
            }
            "web" -> {
                if (mFragment == null) {
                     mFragment = WebFragment.get(bundle)
                    transaction.add(R.id.frame_content, mFragment!!, bean.name)
                    fragments[bean.name + bean.type] = mFragment
                }
                transaction.show(mFragment!!)
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                StatusBarUtil.setColor( this@HomeActivity,Color.WHITE,0)
            }
            "media" -> {
                if (mFragment == null) {
                    mFragment = MediaFragment.get(bundle)
                    transaction.add(R.id.frame_content, mFragment!!, bean.name)
                    fragments[bean.name + bean.type] = mFragment
                }
                transaction.show(mFragment!!)
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                StatusBarUtil.setColor( this@HomeActivity,Color.WHITE,0)
            }
            "news" -> {}
        }
        // Committing with state loss allowed avoids an exception when a tab switch lands after the
        // state has been saved.
        transaction.commitAllowingStateLoss()
    }

    /**
     * 微信消息打开App：view=news&id=xxx 打开该稿件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openWXMsg(event: AppEvent.WXMsgAppAlive) {
        // Only the "news" type with a numeric id is acted on. An id of "123" opens article 123,
        // and a non-numeric id is ignored.
        if (event.type == "news") event.id?.toIntOrNull()?.let { UmengNotifyModel.getArticleDetails(it) }
    }

    /**
     * Because this subscription is sticky, it still receives the event if it was posted before
     * this screen subscribed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun openWXMsg(event: AppEvent.WXMsgAppDie) {
        // Removing the sticky event stops it from being delivered again to later subscribers.
        EventBus.getDefault().removeStickyEvent(event)
        if (event.type == "news") event.id?.toIntOrNull()?.let { UmengNotifyModel.getArticleDetails(it) }
    }

    /**
     * Starting at 0 makes the first back press always show the exit toast.
     */
    private var mExitTime: Long = 0
    /**
     * A video player's back handling gets the key first. Exiting needs two presses within 2000 ms.
     * For example, a press at t gives a toast, a second press at t+1500 finishes, and a press at
     * t+2500 shows the toast again and resets the timer.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Jzvd.backPress()) {
                return true
            }
            //抽屉打开时先关闭抽屉，否则两次返回才退出
            if (mBindView.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                mBindView.drawerLayout.closeDrawer(Gravity.LEFT)
            } else {
                if (System.currentTimeMillis() - mExitTime > 2000) {
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show()
                    mExitTime = System.currentTimeMillis()
                } else {
                    finish()
                }
            }
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

}
