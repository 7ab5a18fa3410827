/*
 * Multi-type list adapter for Article rows. It registers one item provider per row layout, and
 * getItemType returns the view type that chooses which provider renders each row. The secondary
 * constructors chain to the primary one, then push the tab title, click listeners, list type and
 * cid into specific providers only. mType, set by the widest constructor, overrides every per-item
 * rule. LoadMoreModule adds the base library's load-more paging.
 */
package com.obnorel.app.home.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.obnorel.app.home.adapter.itemtype.AnotherProvider
import com.obnorel.app.home.adapter.itemtype.InsertListProvider
import com.obnorel.app.home.adapter.itemtype.NewsImageProvider
import com.obnorel.app.home.adapter.itemtype.NewsLinkProvider
import com.obnorel.app.home.adapter.itemtype.NewsLiveProvider
import com.obnorel.app.home.adapter.itemtype.NewsNormalProvider
import com.obnorel.app.home.adapter.itemtype.NewsOtherProvider
import com.obnorel.app.home.adapter.itemtype.NewsSpecialProvider
import com.obnorel.app.home.adapter.itemtype.NewsVideoProvider
import com.obnorel.app.home.adapter.itemtype.SpecialBannerProvider
import com.obnorel.app.home.adapter.itemtype.SpecialHorizontalListProvider
import com.obnorel.app.home.adapter.itemtype.VerticalSpecialCardProvider
import com.obnorel.app.home.adapter.itemtype.VerticalSpecialProvider
import com.obnorel.app.home.bean.Article
import com.obnorel.app.home.listener.AdapterClickChildViewListener
import com.obnorel.app.home.listener.ShowTimeSelectListener
import com.obnorel.app.wedia.adapter.itemtype.HomeMediaRecommendProvider
import com.obnorel.app.wedia.model.MediaModel
import com.obnorel.dependencies.Utils.DisplayUtil

/**
 * showBorder reaches every provider except newsNormal, which is always built with true, and
 * newsSpecialHorizontal, which takes no argument.
 */
class NewsAdapter(private var showBorder: Boolean = true) : BaseProviderMultiAdapter<Article>(), LoadMoreModule {

    private var tabTitle: String = "";
    /**
     * -1 means no list type was given; only the five-argument constructor changes it.
     */
    private var mType = -1;

    /**
     * This default is only stored here; newsSpecial receives a title through the title
     * constructors (tabTitle) or setSpecialTitle.
     */
    private var specialTitle: String = "最新专题";

    private val newsNormal: NewsNormalProvider = NewsNormalProvider(true);
    private val newsImage: NewsImageProvider = NewsImageProvider(showBorder);
    private val newsSpecial: NewsSpecialProvider =
        NewsSpecialProvider(
            showBorder
        );
    private val newsOther: NewsOtherProvider = NewsOtherProvider(showBorder)
    private val newsVideo: NewsVideoProvider = NewsVideoProvider(showBorder)
    private val newsSpecialHorizontal: SpecialHorizontalListProvider = SpecialHorizontalListProvider()
    private val newsLink: NewsLinkProvider = NewsLinkProvider(showBorder)
    private val newsLive: NewsLiveProvider = NewsLiveProvider(showBorder)
    private val recommend: HomeMediaRecommendProvider = HomeMediaRecommendProvider(showBorder)
    private val verticalSpecial: VerticalSpecialProvider = VerticalSpecialProvider(showBorder)
    private val verticalSpecialCard: VerticalSpecialCardProvider = VerticalSpecialCardProvider(showBorder)
    private val insertListProvider: InsertListProvider = InsertListProvider(showBorder)
    private val anotherProvider: AnotherProvider = AnotherProvider(showBorder)
    private val specialBannerProvider: SpecialBannerProvider = SpecialBannerProvider(showBorder)

    private var mCid = 0
    private var mShowTimeSelectListener: ShowTimeSelectListener? = null
    private var mAdapterClickChildViewListener: AdapterClickChildViewListener<Article>? = null

    /**
     * Providers are registered before any item is bound, and each declares its own item type,
     * which getItemType's return value has to match.
     */
    init {
        addItemProvider(newsNormal)
        addItemProvider(newsImage)
        addItemProvider(newsSpecial)
        addItemProvider(newsVideo)
        addItemProvider(newsLink)
        addItemProvider(newsOther)
        addItemProvider(newsSpecialHorizontal)
        addItemProvider(newsLive)
        addItemProvider(recommend)
        addItemProvider(verticalSpecial)
        addItemProvider(verticalSpecialCard)
        addItemProvider(insertListProvider)
        addItemProvider(anotherProvider)
        addItemProvider(specialBannerProvider)
    }

    constructor(title: String) : this() {
        tabTitle = title
        newsSpecial.setTabTitle(tabTitle);
    }

    /**
     * Only newsVideo and newsOther receive the click listener; the adapter also keeps it and the
     * optional time-select listener in fields.
     */
    constructor(
        title:String,
        listener: AdapterClickChildViewListener<Article>,
        showTimeSelectListener: ShowTimeSelectListener? = null,
    ) : this(title) {
        mShowTimeSelectListener = showTimeSelectListener
        mAdapterClickChildViewListener = listener;
        newsVideo.setListener(listener)
        newsOther.setListener(listener)
    }

    /**
     * cid feeds both verticalSpecialCard.listType and verticalSpecial.cid, while type goes to
     * mType and to the normal, image and video providers.
     */
    constructor(
        title: String,
        type: Int,
        cid: Int = 0,
        listener: AdapterClickChildViewListener<Article>,
        showTimeSelectListener: ShowTimeSelectListener?
    ) : this(title, listener, showTimeSelectListener) {

        mType = type;
        mCid = cid

        verticalSpecialCard.listType = cid;

        newsNormal.listType = type;
        newsImage.listType = type;
        newsVideo.listType = type;

        verticalSpecial.cid = cid
    }

    fun setRecommendModel(mediaModel: MediaModel) {
        recommend.setRecommendModel(mediaModel)
    }

    fun setSpecialTitle(title: String) {
        this.specialTitle = title
        newsSpecial.setTabTitle(specialTitle);
    }

    /**
     * Checks run in order and the first match wins. An articleType 4 with non-empty focus and
     * showStyle "2" returns 10, and the same article with showStyle "3" returns 4. An articleType
     * 3 whose articleUrl contains live.html returns 6 even if it also has a newsList.
     */
    override fun getItemType(data: List<Article>, position: Int): Int {
        // List types 3 and 4 force every row to view type 0, whatever the article's fields.
        return if (mType == 3 || mType == 4) {
            0;
        } else {
            when {
                data[position].articleType == 3 && (!data[position].articleUrl.isNullOrEmpty() && data[position].articleUrl?.contains("live.html") == true) -> {
                    6
                }
                data[position].articleType == 4 && data[position].focus != null && (data[position].focus?.isNotEmpty() == true) -> {
                    if (data[position].showStyle == "1"){
                        8
                    } else if (data[position].showStyle == "2"){
                        10
                    } else {
                        4
                    }
                }
                data[position].newsList != null && (data[position].newsList?.isNotEmpty() == true) -> {
                    9
                }
                // The media recommend row shares articleType 99 with the 公益 and 科普 blocks; its
                // provider has a view type of its own.
                data[position].articleType == 99 && data[position].mediaNewsListBean != null -> {
                    98
                }
                else -> {
                    // Any other article uses its articleType directly as the view type, so that
                    // number must match a registered provider's type.
                    data[position].articleType
                }
            }
        }
    }

    /**
     * Passes the scroll offsets to the horizontal special provider along with half the screen
     * height, measured on each call from the adapter's context cast to Activity.
     */
    fun scrollChild(x: Int, y: Int) {
        val screenH = DisplayUtil.getScreenHeight(context as Activity)
        newsSpecialHorizontal.scroll(x,y,screenH/2)
    }
}
