/*
 * Simple list adapter for UserCenterBean rows: convert writes each item's name into text_title and
 * loads its icon into the image view, using the layout id given to the constructor.
 */
package com.obnorel.app.home.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.user.bean.UserCenterBean
import com.obnorel.app.utils.loadImage

class PersonalServiceAdapter(layoutid:Int) : BaseQuickAdapter<UserCenterBean, BaseViewHolder>(layoutid) {
    override fun convert(holder: BaseViewHolder, item: UserCenterBean) {
        holder.getView<TextView>(R.id.text_title).text = item.name
        holder.getView<ImageView>(R.id.image).loadImage(item.icon)
    }
}
