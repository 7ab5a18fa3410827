/*
 * Binds media account rows with avatar, name, fan count and a subscribe button. The button's look
 * depends on isSubscribed: 0 picks the themed subscribe icon, and any other value picks the
 * subscribed icon on a fixed background. Button taps are forwarded with the item and its position
 * to the listener given to setAttentionListener. Taps before that listener is set do nothing.
 */
package com.obnorel.app.wedia.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.app.model.AppThemeModel
import com.obnorel.app.databinding.ItemWemediaNumBinding
import com.obnorel.app.utils.loadImageHead
import com.obnorel.app.wedia.bean.MediaBean

class MediaNumAdapter(layoutID: Int) : BaseQuickAdapter<MediaBean, BaseViewHolder>(layoutID) {

    /**
     * Because this is lateinit, the click handler checks isInitialized before invoking it.
     */
    lateinit var mAttentionListener: (item: MediaBean, position: Int) -> Unit

    fun setAttentionListener(listener: (item: MediaBean, position: Int) -> Unit) {
        this.mAttentionListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: MediaBean) {
        val binding = holder.getBinding<ItemWemediaNumBinding>() ?: return
        binding.imageHeader.loadImageHead(item.mediaFace)
        binding.textName.text = item.mediaName
        binding.textFansNum.text = "粉丝：" + item.fansCount
        if (item.isSubscribed == 0) {
            AppThemeModel.setDrawable(binding.imageAttention)
            binding.imageAttention.setImageResource(R.drawable.icon_media_subscrib)
        } else {
            binding.imageAttention.background= context.resources.getDrawable(R.drawable.shape_attention_enable_true)
            binding.imageAttention.setImageResource(R.drawable.icon_media_subscrib_yes)
        }
        // The raw isSubscribed value is kept on the view, so each tap can read the state shown at
        // the last bind.
        binding.imageAttention.tag = item.isSubscribed
        binding.imageAttention.setOnClickListener {
            if (this::mAttentionListener.isInitialized) {
                // layoutPosition is read at tap time, so it reflects moves made after this bind.
                mAttentionListener.invoke(item, holder.layoutPosition)
            }
        }
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }
}
