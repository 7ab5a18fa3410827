/*
 * Binds an Article as a titled section row: it sets the title text in the app font and fills a
 * nested NewsAdapter list with the article's focus entries, and each entry routes to its detail
 * screen when clicked. onViewHolderCreated attaches a data binding to each new row, so convert can
 * fetch it with getBinding. The row is registered under view type 8 with the
 * item_insert_recyclerview layout.
 */
package com.obnorel.app.home.adapter.itemtype

import android.app.Activity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.databinding.ItemInsertRecyclerviewBinding
import com.obnorel.app.home.adapter.NewsAdapter
import com.obnorel.app.home.adapter.base.BaseTypeItemProvider
import com.obnorel.app.home.bean.Article
import com.obnorel.app.route.AcRoute
import com.obnorel.app.utils.AppFontUtils
import com.obnorel.app.utils.setLayoutManager

class VerticalSpecialProvider(private var showBorder : Boolean = true): BaseTypeItemProvider<Article>(showBorder) {

    override fun convert(helper: BaseViewHolder, item: Article) {
        super.convert(helper, item)
        val itemDataBinding = helper.getBinding<ItemInsertRecyclerviewBinding>()
        itemDataBinding?.let {
            it.textSpecialTitle.text = item.title
            // The typeface is set on every bind, so a recycled row always shows the current app
            // font.
            it.textSpecialTitle.typeface = AppFontUtils.getTypeface()

            // A fresh adapter is built per convert call, and its clicks index item.focus, the list
            // it was given.
            NewsAdapter(false).apply {
                setLayoutManager(this@VerticalSpecialProvider.context, it.recycler)
                setNewInstance(item.focus)
                setOnItemClickListener { _, _, position ->
                    AcRoute.routeDetail(context as Activity, item.focus[position])
                }
            }
        }
    }
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // This binding is what getBinding returns in convert; if it is missing, the let block
        // skips all filling.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }


    override val itemViewType: Int get() {
        return 8
    }

    override val layoutId: Int get() {
        return R.layout.item_insert_recyclerview
    }
}
