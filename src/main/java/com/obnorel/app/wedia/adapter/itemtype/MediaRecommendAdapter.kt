/*
 * Binds rows for recommended media accounts, each showing the account's face image, its name and a
 * follow button styled by isSubscribed. Taps on the follow button are not handled here. They go to
 * mAttentionListener with the row position, the bean and this adapter, so the owner can change the
 * item and refresh this adapter.
 */
package com.obnorel.app.wedia.adapter.itemtype

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.app.model.AppThemeModel
import com.obnorel.app.databinding.ItemRecommendMediaBinding
import com.obnorel.app.utils.loadImageHead
import com.obnorel.app.wedia.bean.MediaBean

class MediaRecommendAdapter(layoutid: Int) :
    BaseQuickAdapter<MediaBean, BaseViewHolder>(layoutid) {
    var mAttentionListener: ((Int, MediaBean, MediaRecommendAdapter) -> Unit)? = null

    fun setAttentionListener(listener: (Int, MediaBean, MediaRecommendAdapter) -> Unit) {
        this.mAttentionListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: MediaBean) {
        val binding = holder.getBinding<ItemRecommendMediaBinding>() ?: return
        binding.mediaIcon.loadImageHead(item.mediaFace)
        binding.mediaName.text = item.mediaName
        // Only the value 1 counts as subscribed. Any other value gets the themed unsubscribed
        // style.
        if (item.isSubscribed == 1) {
            binding.attention.background =
                context.resources.getDrawable(R.drawable.shape_attention_enable_true)
            binding.attention.text = "已关注"
        } else {
            binding.attention.background =
                context.resources.getDrawable(R.drawable.stroke_long_btn_bg)
            AppThemeModel.setDrawable(binding.attention)
            binding.attention.text = "+关注"
        }
        // The position is read at tap time, so it matches the row's current place and not the
        // place it had when bound.
        binding.attention.setOnClickListener {
            if (mAttentionListener!= null) {
                mAttentionListener!!.invoke(holder.layoutPosition,item,this)
            }
        }
    }

    /**
     * Attaches the data binding once per view holder. Without it, getBinding returns null and
     * convert leaves the row unbound.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }
}
