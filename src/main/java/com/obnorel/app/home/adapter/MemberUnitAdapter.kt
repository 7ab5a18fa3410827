/*
 * Shows member-unit columns as a name with a thumbnail, loading smallImgUrl through Glide.
 */
package com.obnorel.app.home.adapter

import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.home.bean.ColumnBean

class MemberUnitAdapter :
    BaseQuickAdapter<ColumnBean, BaseViewHolder>(R.layout.item_fzzr_member_unit) {
    override fun convert(holder: BaseViewHolder, item: ColumnBean) {
        val view = holder.getView<ImageView>(R.id.image_column_pic)
        holder.getView<TextView>(R.id.text_columnname).text = item.columnName
        // Glide crops the image to fill the view, shows the placeholder while it loads and skips
        // the fade-in, so a recycled row swaps its image at once.
        Glide.with(context).load(item.smallImgUrl)
            .centerCrop().placeholder(R.drawable.placeholder_1_3)
            .dontAnimate()
            .into(view)
    }
}
