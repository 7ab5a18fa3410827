/*
 * Shows one media account's detail page: a header with name, description, avatar, counts and a
 * follow button, above a tab strip over a pager of news-list fragments. The media id read from the
 * launching intent feeds both the detail request in initNet and each fragment's arguments in
 * initFragment, so mMediaId must be set before either runs. The detail result goes to setDetails,
 * which fills the header and wires the follow button to a subscription request keyed by
 * currentKey. On success, setAttention redraws the button from the subscription flag.
 * beforeSetContent makes the status bar transparent, and initView pushes the back button below it.
 */
package com.obnorel.app.wedia.view

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.obnorel.app.R
import com.obnorel.app.app.AppCache
import com.obnorel.app.base.view.BaseActivity
import com.obnorel.app.const_.IntentKey
import com.obnorel.app.databinding.ActivityWemediaDetailOBinding
import com.obnorel.app.home.adapter.HomeViewPagerAdapter
import com.obnorel.app.route.AcRoute
import com.obnorel.app.utils.loadImageHead
import com.obnorel.app.wedia.bean.MediaDetailBean
import com.obnorel.app.wedia.model.MediaModel
import com.obnorel.dependencies.Utils.Loger
import com.obnorel.dependencies.Utils.ToastUtils

class MediaNumDetailsActivityO:BaseActivity<ActivityWemediaDetailOBinding,MediaModel>() {
    /**
     * Holds 0 until getIntentData runs; becomes -1 if the intent has no media id extra.
     */
    private var mMediaId = 0
    // 当前页面对应viewmodel内LiveData key
    private val currentKey = javaClass.simpleName + "@" + System.currentTimeMillis()
    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // Throws if the intent is null; a missing extra yields -1, which is still sent to the
        // detail request and the fragments.
        mMediaId = intent!!.getIntExtra(IntentKey.MEDIA_ID, -1)
    }

    override fun beforeSetContent() {
        super.beforeSetContent()
        // On API 21 and above, content is laid out under a transparent status bar. On API 19 and
        // 20, the translucent flag is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }
    override fun initView() {
        super.initView()
        mBindView.imageReturn.setOnClickListener { v: View? -> finish() }
        // Looks up the platform's status bar height; if it is not found, the id is 0 and the back
        // button keeps its layout.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            val statusBarHeight = resources.getDimensionPixelSize(resourceId)
            // Copies the button's size into FrameLayout params; the top margin equals the status
            // bar height, and the other margins become 0.
            val lp = FrameLayout.LayoutParams(mBindView.imageReturn.layoutParams)
            lp.setMargins(0, statusBarHeight, 0, 0)
            mBindView.imageReturn.layoutParams = lp
        }
        initFragment()
    }

    override fun initNet() {
        super.initNet()
        // The result is cast to MediaDetailBean, so any other type throws ClassCastException.
        mViewModel.getMediaDetails(mMediaId).observe(this) { t:Any->setDetails(t as MediaDetailBean)}
    }

    private fun setDetails(bean: MediaDetailBean) {
        val media = bean.media
        //设置关注
        setAttention(media.isSubscribed)
        mBindView.header.textName.text = media.mediaName
        mBindView.header.textTag.visibility = View.VISIBLE
        mBindView.header.textFullname.text = media.mediaName
        // An empty or null description falls back to shortDescription; a full description gets two
        // full-width spaces as a first-line indent.
        mBindView.header.textDescription.text =
            if (TextUtils.isEmpty(media.description)) media.shortDescription else "　　" + media.description
        loadImageHead(mBindView.header.image, bean.media.mediaFace)
        mBindView.header.textFansNum.text=media.fansCount.toString()
        mBindView.header.textArticleNum.text=media.articleCount.toString()
        mBindView.header.textReadNum.text=media.readCount.toString()
        //未登录不能操作关注
        mBindView.header.textFollow.setOnClickListener { view: View? ->
            if (AppCache.user == null) {
                ToastUtils.showShort("请先登录！")
                AcRoute.routeLoginActivity(this)
                return@setOnClickListener
            }
            // On success, the button is redrawn from bean.media.isSubscribed, the same object that
            // was passed to subMedia.
            mViewModel.subMedia(bean.media, currentKey).observe(this) { apiBean ->
                if (apiBean.success) {
                    setAttention(bean.media.isSubscribed)
                } else {
                    Loger.e("123", "-----------订阅失败--------------" + apiBean.msg + "}")
                    ToastUtils.showShort(apiBean.msg)
                }
            }
        }
    }


    private fun initFragment() {
        val adapter = HomeViewPagerAdapter( supportFragmentManager)
        val mName = arrayListOf("全部", "文章", "视频")
        // Codes pair with titles by index, e.g. "视频" gets 2, so both lists must stay the same
        // length. Each fragment also receives the media id and TYPE 2.
        val mCode = arrayOf(-1, 0, 2)
        val mCodeList = arrayListOf(*mCode)
        var index = 0
        for (value in mName) {
            val bundle = Bundle()
            bundle.putInt(IntentKey.DATA, mCodeList[index])
            bundle.putInt(IntentKey.MEDIA_ID, mMediaId)
            bundle.putInt(IntentKey.TYPE, 2)
            adapter.addFragment(MediaNewsListFragment.get(bundle), value)
            index++
        }
        mBindView.viewpager.adapter = adapter
        // The tab strip is bound only after the pager has its adapter.
        mBindView.tablayout.setViewPager(mBindView.viewpager)
    }

    fun setAttention(isSubscribed: Int) {
        // 0 shows the "+ 关注" style; any other value shows the followed style.
        if (isSubscribed == 0) {
            mBindView.header.textFollow.background = resources.getDrawable(R.drawable.stroke_long_btn_bg)
            mBindView.header.textFollow.text = "+ 关注"
        } else {
            mBindView.header.textFollow.background = resources.getDrawable(R.drawable.shape_attention_enable_true)
            mBindView.header.textFollow.text = "已关注"
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_wemedia_detail_o
    }
}
