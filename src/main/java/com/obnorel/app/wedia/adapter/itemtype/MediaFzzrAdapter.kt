/*
 * Adapter for MediaBean rows showing an avatar, a name and a follow button. A tap on the button
 * goes to a listener set by the caller, together with the row position, the item and the adapter
 * itself, so the caller can refresh it.
 */
package com.obnorel.app.wedia.adapter.itemtype

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.app.model.AppThemeModel
import com.obnorel.app.databinding.ItemHomeMediaFzzrBinding
import com.obnorel.app.utils.loadImageHead
import com.obnorel.app.wedia.bean.MediaBean

class MediaFzzrAdapter(layoutid : Int): BaseQuickAdapter<MediaBean, BaseViewHolder>(layoutid){
    /**
     * Without this bind, getBinding in convert returns null and the row stays unbound.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    // 订阅操作监听器
    var mAttentionListener: ((Int,MediaBean,MediaFzzrAdapter) -> Unit)? = null

    fun setAttentionListener(listener: (Int,MediaBean, MediaFzzrAdapter) -> Unit){
        this.mAttentionListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: MediaBean) {
        val binding = holder.getBinding<ItemHomeMediaFzzrBinding>() ?: return
        //设置头像
        if (item.mediaName.contains("全部")){
            binding.mediaIcon.setImageDrawable(context.getDrawable(R.drawable.icon_media_all))
        }else{
            binding.mediaIcon.loadImageHead(item.mediaFace)
        }
        binding.mediaName.text = item.mediaName

        // 设置关注，取消关注
        if (item.isSubscribed == 1){
            binding.attention.background = context.resources.getDrawable(R.drawable.shape_attention_enable_true)
            binding.attention.text = "已关注"
        }else{
            binding.attention.background = context.resources.getDrawable(R.drawable.stroke_long_btn_bg)
            // 设置字体和边框
            AppThemeModel.setDrawable(binding.attention as View)
            binding.attention.text = "+关注"
        }
        binding.attention.setOnClickListener {
            if (mAttentionListener != null){
                // The position is read when the tap happens, not when the row was bound, so it
                // follows any later moves of the row.
                mAttentionListener?.invoke(holder.layoutPosition,item,this)
            }
        }
    }
}
