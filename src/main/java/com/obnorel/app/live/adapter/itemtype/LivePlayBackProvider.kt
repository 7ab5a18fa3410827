/*
 * Item provider for view type 2 that inflates the playback layout and attaches a data binding to
 * each new row. On tap it opens the live detail screen with the entry's liveID and liveStatus.
 */
package com.obnorel.app.live.adapter.itemtype

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.live.bean.Livebean
import com.obnorel.app.route.AcRoute

open class LivePlayBackProvider : BaseItemProvider<Livebean.ListBean>() {
    private var titlePosition = -1;
    fun setTitlePosition(position: Int) {
        this.titlePosition = position
    }

    override val layoutId: Int get() {
        return R.layout.item_live_news_playback_recycler
    }

    override val itemViewType: Int get() {
        return 2
    }

    /**
     * Uses the base ViewDataBinding type, which attaches a binding without naming a generated
     * binding class.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, item: Livebean.ListBean) {
    }

    /**
     * Uses the same route and arguments as the other live providers.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: Livebean.ListBean, position: Int) {
        AcRoute.routeLiveDetails(context, data.liveID, data.liveStatus)
    }
}
