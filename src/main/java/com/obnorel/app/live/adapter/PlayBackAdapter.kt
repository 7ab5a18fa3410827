/*
 * Binds playback entries to rows showing a title and a large image loaded from the entry's
 * imageUrl.
 */
package com.obnorel.app.live.adapter

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.databinding.ItemLiveNewsPlaybackBinding
import com.obnorel.app.live.bean.Livebean
import com.obnorel.app.utils.loadImage

class PlayBackAdapter(layoutId: Int) :
    BaseQuickAdapter<Livebean.ListBean, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: Livebean.ListBean) {
        // Skips the row when no binding exists; the hook below attaches one as each holder is
        // created.
        val binding = holder.getBinding<ItemLiveNewsPlaybackBinding>() ?: return
        binding.textTitle.text = item.title
        binding.imageBig.loadImage(item.imageUrl)
    }

    /**
     * Runs once per new holder, so the binding is ready before the first convert call.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ItemLiveNewsPlaybackBinding>(viewHolder.itemView)
    }
}
