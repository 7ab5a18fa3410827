/*
 * Binds each Article's title and formatted publish time into a search result row, and the
 * LoadMoreModule mix-in lets the list ask for further pages.
 */
package com.obnorel.app.search.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.home.bean.Article
import com.obnorel.dependencies.Utils.DateUtils

class SearchNomalAdapter(layoutId: Int) : BaseQuickAdapter<Article, BaseViewHolder>(layoutId),LoadMoreModule {
  override fun convert(holder: BaseViewHolder, item: Article) {
    val title = holder.getView<TextView>(R.id.text_title)
    val time = holder.getView<TextView>(R.id.text_time)
    title.text=item.title
    // publishTime is passed straight to DateUtils.format_normal, which decides the shown text.
    time.text= DateUtils.format_normal(item.publishTime)
  }
}
