/*
 * Feeds a list of articles to two item providers, choosing each row's provider from the article
 * type. The init block registers both providers before the secondary constructor body runs, so
 * that constructor can pass them the tab title and the click listener.
 */
package com.obnorel.app.home.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.obnorel.app.home.adapter.itemtype.NewsSpecialProvider
import com.obnorel.app.home.adapter.itemtype.PicSetImageProvider
import com.obnorel.app.home.bean.Article
import com.obnorel.app.home.listener.AdapterClickChildViewListener

/**
 * Starts with no data; rows are supplied later through the adapter's data methods.
 */
class PicSetAdapter_1() : BaseProviderMultiAdapter<Article>(null),LoadMoreModule {

    private var newsSpecialProvider = NewsSpecialProvider()
    private var picSetImageProvider= PicSetImageProvider()
    private var mAdapterClickChildViewListener: AdapterClickChildViewListener<Article>?=null

    init {
        addItemProvider(newsSpecialProvider)
        addItemProvider(picSetImageProvider)
    }

    constructor(title: String,listener: AdapterClickChildViewListener<Article>) : this(){
        this.mAdapterClickChildViewListener=listener
        newsSpecialProvider.setTabTitle(title)
        picSetImageProvider.setListener(listener)
    }

    override fun getItemType(data: List<Article>, position: Int): Int {
        // Articles of type 4 return view type 4 and all others return 0; the registered provider
        // with the matching item type draws the row.
        return if (data[position].articleType==4){
            4
        }else
            0
    }
}
