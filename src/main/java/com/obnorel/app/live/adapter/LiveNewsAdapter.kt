/*
 * Shows a mixed list of live entries, handing each row to one of two item providers chosen by the
 * entry's articleType. It also passes header positions on to those providers.
 */
package com.obnorel.app.live.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.obnorel.app.live.adapter.itemtype.LiveLivingProvider
import com.obnorel.app.live.adapter.itemtype.LivePreviewProvider
import com.obnorel.app.live.bean.Livebean

class LiveNewsAdapter : BaseProviderMultiAdapter<Livebean.ListBean>() {
    private val previewProvider = LivePreviewProvider()
    private val livingProvider = LiveLivingProvider()

    init {
        addItemProvider(previewProvider)
        addItemProvider(livingProvider)
    }

    /**
     * The registered providers declare view types 0 and 1, so articleType picks which provider
     * binds the row.
     */
    override fun getItemType(data: List<Livebean.ListBean>, position: Int): Int {
        return data[position].articleType
    }

    /**
     * Takes effect on the next bind, because the provider only stores the value.
     */
    fun setPreviewTitlePosition(position: Int) {
        previewProvider.setTitlePosition(position)
    }

    fun setLivingPosition(position: Int) {
        livingProvider.setTitlePosition(position)

    }
}
