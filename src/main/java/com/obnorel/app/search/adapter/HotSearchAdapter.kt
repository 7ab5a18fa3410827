/*
 * Binds each Article into a ranked hot-search row, showing its rank number and title, with ranks
 * one to three each given their own color and every lower rank sharing one fixed color.
 */
package com.obnorel.app.search.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.home.bean.Article

class HotSearchAdapter(layoutId: Int) : BaseQuickAdapter<Article, BaseViewHolder>(layoutId) {
  override fun convert(holder: BaseViewHolder, item: Article) {
    val textIndex = holder.getView<TextView>(R.id.text_index)
    val textContent = holder.getView<TextView>(R.id.text_content)
    // adapterPosition is zero-based, so the first row gets rank 1 and the fourth gets rank 4,
    // which then falls to the else branch.
    val position = holder.adapterPosition+1
    textIndex.text=position.toString()
    when (position) {
      1 -> textIndex.setTextColor(context.resources.getColor(R.color.red))
      2 -> textIndex.setTextColor(context.resources.getColor(android.R.color.holo_orange_light))
      3 -> textIndex.setTextColor(context.resources.getColor(R.color.blue))
      else -> textIndex.setTextColor(Color.parseColor("#666666"))
    }
    textContent.text=item.title
  }
}
