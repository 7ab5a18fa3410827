/*
 * Shows each URL string in a rounded-corner image view, setting the ratio passed to the
 * constructor on every cell before the image loads.
 */
package com.obnorel.app.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.utils.loadImage
import com.obnorel.dependencies.widget.CustomFourCornerRoundImageView

class ImagesAdapter(layoutID: Int, private val radio: Float) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutID) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val view = holder.getView<CustomFourCornerRoundImageView>(R.id.image)

        view.setRatio(radio)

        loadImage(view, item)
    }
}
