/*
 * Binds an Article as a card row in a multi-type list: it loads the article's pic1 image and fills
 * a nested list with the article's focus entries, and each entry opens its detail screen when
 * clicked. onViewHolderCreated attaches a data binding to every new row, and convert later reads
 * that binding back. The row is registered under view type 10 with the
 * item_insert_recyclerview_card layout.
 */
package com.obnorel.app.home.adapter.itemtype

import android.app.Activity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.databinding.ItemInsertRecyclerviewCardBinding
import com.obnorel.app.home.adapter.VerticalSpecialCardAdapter
import com.obnorel.app.home.adapter.base.BaseTypeItemProvider
import com.obnorel.app.home.bean.Article
import com.obnorel.app.route.AcRoute
import com.obnorel.app.utils.loadImage
import com.obnorel.app.utils.setLayoutManager

class VerticalSpecialCardProvider(private var showBorder : Boolean = true): BaseTypeItemProvider<Article>(showBorder) {

    override fun convert(helper: BaseViewHolder, item: Article) {
        super.convert(helper, item)
        val itemDataBinding = helper.getBinding<ItemInsertRecyclerviewCardBinding>()
        itemDataBinding?.let {
            it.image.loadImage(item.pic1)
            // Each convert call builds a new nested adapter, so a recycled row gets an adapter and
            // click listener for its current item.
            VerticalSpecialCardAdapter().apply {
                setLayoutManager(this@VerticalSpecialCardProvider.context, it.recycler)
                setNewInstance(item.focus)
                // The position indexes item.focus, the same list handed to setNewInstance, and the
                // context is cast to Activity, which throws if it is not one.
                setOnItemClickListener { _, _, position ->
                    AcRoute.routeDetail(context as Activity, item.focus[position])
                }
            }
        }
    }
    /**
     * Without this bind, the binding lookup in convert would find nothing, and its null check
     * would leave the row unfilled.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }


    override val itemViewType: Int get() {
        return 10
    }

    override val layoutId: Int get() {
        return R.layout.item_insert_recyclerview_card
    }
}
