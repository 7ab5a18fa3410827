/*
 * Fills each item_search_article row with an Article's title and publishTime only, passing both
 * strings unchanged; nothing else of the Article is shown.
 */
package com.obnorel.app.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.home.bean.Article

/**
 * 专题卡片中的文章列表
 */
class VerticalSpecialCardAdapter : BaseQuickAdapter<Article, BaseViewHolder>(R.layout.item_search_article) {
    override fun convert(holder: BaseViewHolder, item: Article) {
        holder.setText(R.id.text_title, item.title)
        holder.setText(R.id.text_time, item.publishTime)
    }
}
