/*
 * Shows articles as cards in a horizontal list, each with the pic1 image and the title and with
 * the title bar hidden. Tapping a card routes to that article's detail screen.
 */
package com.obnorel.app.home.adapter

import android.app.Activity
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.databinding.ItemNewsSpecialsBinding
import com.obnorel.app.home.bean.Article
import com.obnorel.app.route.AcRoute
import com.obnorel.app.utils.loadImage

class HomeSpecialHorizontalListAdapter(layoutid: Int) :
    BaseQuickAdapter<Article, BaseViewHolder>(layoutid) {

    init {
        // The adapter's context is cast to Activity, so the list must live inside an Activity.
        setOnItemClickListener { _, _, i ->
            AcRoute.routeDetail(context as Activity, data[i])
        }
    }


    override fun convert(holder: BaseViewHolder, item: Article) {
        // The binding is attached in onItemViewHolderCreated; if a holder has none, the row is
        // left unbound.
        val viewDataBinding: ItemNewsSpecialsBinding = holder.getBinding() ?: return

        // Left and right padding are fixed at 10 pixels, while top and bottom keep the layout's
        // values.
        viewDataBinding.constraint.setPadding(10, viewDataBinding.constraint.paddingTop, 10, viewDataBinding.constraint.paddingBottom)
        val image = viewDataBinding.image;
        loadImage(image, item.pic1)
        viewDataBinding.speciaTitle.text = item.title
        viewDataBinding.linearTitle.visibility = View.GONE


    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }


}
