/*
 * View type 1. It binds exactly like NewsNormalProvider, then hides the play-voice row, so its
 * layout must contain linear_playvoice.
 */
package com.obnorel.app.home.adapter.itemtype

import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.home.bean.Article

/**
 * 功能：新闻图片布局提供者
 *
 */
open class NewsImageProvider(private var showBorder:Boolean=true):NewsNormalProvider(true) {

    override fun convert(helper: BaseViewHolder, item: Article) {
        super.convert(helper, item)

        helper.getView<LinearLayout>(R.id.linear_playvoice).visibility=View.GONE
    }

    override val itemViewType: Int
        get() = 1
}
