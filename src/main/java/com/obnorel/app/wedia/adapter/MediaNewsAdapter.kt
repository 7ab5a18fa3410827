/*
 * Multi-type article list adapter. Each row's articleType selects one of five providers registered
 * in the no-argument constructor, and LoadMoreModule adds load-more support. The secondary
 * constructor first runs that registration through this(). It then hands the show flag and the
 * listeners down to the providers.
 */
package com.obnorel.app.wedia.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.obnorel.app.home.listener.AdapterClickChildViewListener
import com.obnorel.app.wedia.adapter.itemtype.MediaImageProvider
import com.obnorel.app.wedia.adapter.itemtype.MediaLinkProvider
import com.obnorel.app.wedia.adapter.itemtype.MediaNormalProvider
import com.obnorel.app.wedia.adapter.itemtype.MediaRecommendAdapter
import com.obnorel.app.wedia.adapter.itemtype.MediaRecommendProvider
import com.obnorel.app.wedia.adapter.itemtype.MediaVideoProvider
import com.obnorel.app.wedia.bean.MediaBean
import com.obnorel.app.wedia.bean.MediaNewsListBean

class MediaNewsAdapter : BaseProviderMultiAdapter<MediaNewsListBean.ListBean>, LoadMoreModule {
    var normalProvider = MediaNormalProvider()
    var mediaRecommendProvider = MediaRecommendProvider()
    var videoProvider = MediaVideoProvider()
    var linkProvider = MediaLinkProvider()
    var imageProvider = MediaImageProvider()
    /**
     * Assigned only in the secondary constructor, because the no-argument constructor leaves it
     * unset.
     */
    private lateinit var mAdapterClickChildViewListener : AdapterClickChildViewListener<MediaNewsListBean.ListBean>
    constructor() : super() {
        addItemProvider(normalProvider)
        addItemProvider(imageProvider)
        addItemProvider(videoProvider)
        addItemProvider(linkProvider)
        addItemProvider(mediaRecommendProvider)
    }

    /**
     * MediaRecommendAdapter   推荐列表
     */
    constructor(show: Boolean,attenListener:
    ((index: Int, position: Int, mediaBean: MediaBean, adapter: MediaRecommendAdapter)->kotlin.Unit)?,
                listener: AdapterClickChildViewListener<MediaNewsListBean.ListBean>) : this(){
        mAdapterClickChildViewListener = listener
        // Only the video provider receives the article click listener. The normal, link and image
        // providers get just the show flag.
        videoProvider.setListener(show, listener)
        // A null attention listener leaves the recommendation provider without one.
        attenListener?.let { mediaRecommendProvider.setAttentionListener(it) }
        normalProvider.setShow(show)
        linkProvider.setShow(show)
        imageProvider.setShow(show)
    }
    /**
     * The returned type is the key used to pick among the registered providers, so each
     * articleType needs a matching provider.
     */
    override fun getItemType(data: List<MediaNewsListBean.ListBean>, position: Int): Int {
        return data[position].articleType
    }
}
