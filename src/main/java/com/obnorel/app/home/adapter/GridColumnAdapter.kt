/*
 * Binds each ColumnBean to a grid cell: columnName goes into text_title and imgUrl is loaded into
 * the image view through the loadImage extension. The caller picks the cell layout.
 */
package com.obnorel.app.home.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.home.bean.ColumnBean
import com.obnorel.app.utils.loadImage

class GridColumnAdapter(layoutid:Int) :
    BaseQuickAdapter<ColumnBean, BaseViewHolder>(layoutid) {

    override fun convert(holder: BaseViewHolder, item: ColumnBean) {
        holder.getView<TextView>(R.id.text_title).text = item.columnName

        holder.getView<ImageView>(R.id.image).loadImage(item.imgUrl)

    }
}
