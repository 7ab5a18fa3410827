/*
 * Shows the images of one picture-text entry, each in a rounded image view that uses the ratio
 * given at construction.
 */
package com.obnorel.app.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.live.bean.LiveContentBean
import com.obnorel.app.utils.loadImage
import com.obnorel.dependencies.widget.CustomFourCornerRoundImageView

class LivePicTextImageAdapter(layoutID: Int, private val radio: Float) :
    BaseQuickAdapter<LiveContentBean.ListBean.ImagesBean, BaseViewHolder>(layoutID) {
    /**
     * The same ratio is applied to every image, so all cells in one nested list share a shape.
     */
    override fun convert(holder: BaseViewHolder, item: LiveContentBean.ListBean.ImagesBean) {
        holder.getView<CustomFourCornerRoundImageView>(R.id.image).apply {
            setRatio(radio)
            loadImage(item.url)
        }
    }
}
