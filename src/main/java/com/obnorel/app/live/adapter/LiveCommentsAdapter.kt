/*
 * Binds each comment entry to a row showing the user's avatar, name and text, with paging through
 * the load-more module.
 */
package com.obnorel.app.live.adapter

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.databinding.ItemLiveCommentBinding
import com.obnorel.app.live.bean.Chatbean
import com.obnorel.app.utils.loadImageHead

class LiveCommentsAdapter(layoutId: Int) : BaseQuickAdapter<Chatbean.ListBean, BaseViewHolder>(layoutId) ,
    LoadMoreModule {

    /**
     * Returns without drawing when the holder has no binding; one is attached when the holder is
     * created below.
     */
    override fun convert(holder: BaseViewHolder, item: Chatbean.ListBean) {
        val binding = holder.getBinding<ItemLiveCommentBinding>() ?: return
        binding.imageHeader.loadImageHead(item.userImg)
        binding.textContent.text = item.content
        binding.textName.text = item.userName
    }

    /**
     * Attaches the data binding to each new row view once, so convert can fetch it rather than
     * bind again for every item.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ItemLiveCommentBinding>(viewHolder.itemView)
    }
}
