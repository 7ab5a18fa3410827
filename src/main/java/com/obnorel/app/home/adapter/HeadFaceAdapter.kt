/*
 * Binds each UserCenterBean to a row: name fills text_name, and Glide loads icon as a
 * center-cropped bitmap into image_header, showing a placeholder until it is ready and playing no
 * fade animation.
 */
package com.obnorel.app.home.adapter

import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.user.bean.UserCenterBean
import com.obnorel.dependencies.widget.CustomFourCornerRoundImageView

class HeadFaceAdapter(layoutID: Int) :
    BaseQuickAdapter<UserCenterBean, BaseViewHolder>(layoutID) {

    override fun convert(holder: BaseViewHolder, item: UserCenterBean) {
        // The layout passed in must provide both ids with these view types.
        val view = holder.getView<CustomFourCornerRoundImageView>(R.id.image_header)
        holder.getView<TextView>(R.id.text_name).text = item.name

        Glide.with(context)
            .asBitmap()
            .load(item.icon)
            .centerCrop()
            .placeholder(R.drawable.placeholder_1_3)
            .dontAnimate()
            .into(view)

    }
}
