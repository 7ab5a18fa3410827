/*
 * Shows one topic page. The ID from the intent is first looked up as an article, and that result
 * decides which sub-column ID to load. The loaded SubColumns then fills the header image and
 * description, and then either a plain article list or one tab per child column. specialID and
 * subColumns hold the resolved topic, and the share button reads them when it is tapped.
 * setViewData fills mAdapter, which must already have been created in initView.
 */
package com.obnorel.app.special

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.app.AppCache
import com.obnorel.app.base.view.BaseActivity
import com.obnorel.app.base.view.BaseParentFragment
import com.obnorel.app.const_.IntentKey
import com.obnorel.app.databinding.ActivitySpecialBinding
import com.obnorel.app.home.adapter.HomeViewPagerAdapter
import com.obnorel.app.home.adapter.NewsAdapter
import com.obnorel.app.home.bean.Article
import com.obnorel.app.home.listener.AdapterClickChildViewListener
import com.obnorel.app.home.view.ArticleListFragment
import com.obnorel.app.special.bean.SubColumns
import com.obnorel.app.special.model.SpecialModel
import com.obnorel.app.splash.bean.AppConfig
import com.obnorel.app.umeng.ShareHelper
import com.obnorel.app.umeng.bean.ShareInfoBean
import com.obnorel.app.utils.setLayoutManager
import com.obnorel.app.web.WebFragment

class SpecialActivity :
    BaseActivity<ActivitySpecialBinding, SpecialModel>() {
    private val article: Article? = null
    /**
     * Starts as the intent extra (0 if absent). getSubColumn replaces it with the resolved ID, so
     * shares use the resolved topic.
     */
    private var specialID = 0
    private lateinit var mAdapter: HomeViewPagerAdapter
    /**
     * Null until the first sub-column load arrives; the share action falls back on fixed text and
     * a null image until then.
     */
    private var subColumns: SubColumns? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_special
    }

    override fun setTitleText(): String {
        return "专题"
    }

    override fun initTitle() {
        super.initTitle()
    }

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // The !! throws only when the intent itself is null; a missing extra gives 0.
        specialID = intent?.getIntExtra(IntentKey.SPECIAL_ID, 0)!!
    }

    override fun initView() {
        super.initView()
        val baseUrl = AppCache.getConfig()?.webUrl
        mAdapter = HomeViewPagerAdapter(
            supportFragmentManager
        )
        imageMore?.setOnClickListener { view ->
            var shareInfo = ShareInfoBean()
            shareInfo.articleTitle = "专题：" + (subColumns?.column?.columnName ?: "i自然")
            // The slash is added only when needed: a webUrl of "a/" with ID 7 gives
            // "a/special.html?specialId=7", and "a" gives the same result.
            shareInfo.url =

                baseUrl.toString() + (if (baseUrl.toString().endsWith("/")) "special.html?specialId=" else "/special.html?specialId=") + specialID
            shareInfo.imageUrl = subColumns?.column?.imgUrl
            ShareHelper.show(
                this@SpecialActivity,
                shareInfo
            )

        }


    }

    override fun initNet() {
        super.initNet()
        // An article with a nonzero fileID redirects to its specialId. A null result or a fileID
        // of 0 means the intent ID is itself used as the topic ID.
        mViewModel.getArticleDetails(specialID).observe(this) { article ->
            if (article == null || article.fileID == 0) {
                getSubColumn(specialID)
            } else {
                getSubColumn(article.specialId)
            }
        }
    }

    /**
     * Each call registers a new observer. Every emission stores the result for sharing, redraws
     * the page and sets the title to the column name. The 0 and "desc" arguments are fixed for
     * every request.
     */
    fun getSubColumn(id: Int) {
        specialID = id
        mViewModel.getSubColumn(
            id,
            0,
            "desc"
        )
            .observe(this) {
                subColumns = it
                setViewData(it)
                textTitle?.setText(it.column.columnName)
            }
    }

    private fun setViewData(t: SubColumns) {
        // Uses smallImgUrl when it is non-empty and falls back to imgUrl otherwise.
        Glide.with(this)
            .asBitmap()
            .load(if (TextUtils.isEmpty(t.column.smallImgUrl)) t.column.imgUrl else t.column.smallImgUrl)
            .fitCenter()
            .transition(
                BitmapTransitionOptions.withCrossFade()
            )
            .placeholder(R.drawable.new_list_normal_item_image_big)
            .into(mBindView.imageTop)
        mBindView.textDescribe.visibility = View.VISIBLE
        // Falls back to the column name when the description is empty.
        mBindView.textDescribe.text =
            if (TextUtils.isEmpty(
                    t.column.description
                )
            ) t.column.columnName else t.column.description
        var position = 0
        var size: Int
        // With no child columns, the tab bar is hidden and t.articles is shown directly in the
        // recycler. The item click listener does nothing.
        if (t.list == null || t.list?.size == 0) {
            mBindView.tablayout.visibility = View.GONE
            NewsAdapter(
                "",
                object : AdapterClickChildViewListener<Article> {
                    override fun onClick(
                        adapter: BaseQuickAdapter<Article, BaseViewHolder>,
                        position: Int,
                        article: Article,
                        type: Int
                    ) {
                    }
                }).apply {
                setLayoutManager(this@SpecialActivity, mBindView.recycler)
                setNewInstance(t.articles)
            }
        } else {
            // Builds one pager page per child column, in list order. Each page's bundle carries
            // that column's ID under CID.
            size = t.list?.size!!
            while (position < size) {
                val mFragmen: BaseParentFragment
                val bundle = Bundle()
                bundle.putInt(
                    IntentKey.CID,
                    t.list?.get(position)?.column?.columnID!!
                )
                val articles: List<Article> = t.list?.get(position)?.list!!
                // A column holding a single article is shown as a web page
                mFragmen = if (articles.isNotEmpty() && articles.size == 1) {
                    var data = AppConfig.ConfigBean.BottomChannelsBean()
                    var article = articles[0]
                    if (article.articleType == 3) {
                        data.key = article.articleUrl
                    } else {
                        data.key = (
                            AppCache.getConfig()?.webUrl.toString() +
                                    "/app/html/new-article.html?id="
                                    + articles[0].fileID
                        )
                    }
                    bundle.putSerializable(
                        IntentKey.DATA, data
                    )
                    bundle.putBoolean(
                        IntentKey.SHOW_TITLE_BAR,
                        false
                    )
                    WebFragment.get(bundle)
                } else {
                    // Columns with zero or several articles get a list fragment that receives only
                    // the column ID.
                    ArticleListFragment.get(bundle)
                }
                // The tab label is the child column's name, so tab order matches t.list.
                mAdapter.addFragment(
                    mFragmen, t.list?.get(position)?.column?.columnName!!
                )
                position++
            }
            // The adapter is attached only after every fragment has been added. The tab layout is
            // then bound and the first tab is marked as selected.
            mBindView.viewpager.adapter = mAdapter
            mBindView.tablayout.visibility = View.VISIBLE
            mBindView.tablayout.setViewPager(mBindView.viewpager)
            mBindView.tablayout.onPageSelected(0)
        }
    }
}
