/*
 * Item provider for rows of view type 1 in a multi-type list. It draws a live entry's title and
 * image, shows a header block only at one chosen position, and opens the detail screen on tap.
 */
package com.obnorel.app.live.adapter.itemtype

import android.view.View
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.databinding.ItemLiveNewsLivingBinding
import com.obnorel.app.live.bean.Livebean
import com.obnorel.app.route.AcRoute
import com.obnorel.app.utils.loadImage

open class LiveLivingProvider : BaseItemProvider<Livebean.ListBean>() {
    /**
     * Starts at -1, which no bound row's position matches, so the header stays hidden until a
     * position is set; a change shows on the next bind.
     */
    private var titlePosition = -1;
    fun setTitlePosition(position: Int) {
        this.titlePosition = position
    }

    override val layoutId: Int get() {
        return R.layout.item_live_news_living
    }

    override val itemViewType: Int get() {
        return 1
    }

    override fun convert(helper: BaseViewHolder, item: Livebean.ListBean) {
        val binding = helper.getBinding<ItemLiveNewsLivingBinding>() ?: return
        // The header is hidden on every other row, so a recycled view never keeps it by mistake.
        binding.linearTitle.visibility =
            if (helper.layoutPosition == titlePosition) View.VISIBLE else View.GONE
        binding.textTitle.text = item.title
        binding.image.loadImage(item.imageUrl)
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ItemLiveNewsLivingBinding>(viewHolder.itemView)
    }

    /**
     * Passes the entry's liveID and liveStatus to the detail route.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: Livebean.ListBean, position: Int) {
        AcRoute.routeLiveDetails(context, data.liveID, data.liveStatus)


    }

}
