/*
 * Binds an Article's children into a horizontal RecyclerView and keeps the most recently bound
 * list in tempView. scroll lets the host forward scroll offsets to that list, applied only while
 * its top edge is at or above a given screen y.
 */
package com.obnorel.app.home.adapter.itemtype

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.databinding.ItemHomeSpecialListBinding
import com.obnorel.app.home.adapter.HomeSpecialHorizontalListAdapter
import com.obnorel.app.home.adapter.base.BaseTypeItemProvider
import com.obnorel.app.home.bean.Article
import com.obnorel.app.utils.setDefaultManager

class SpecialHorizontalListProvider : BaseTypeItemProvider<Article>() {
    /**
     * This holds only the last list bound by convert and is null before the first bind.
     */
    var tempView: RecyclerView? = null

    override val itemViewType: Int get() {
        return 7
    }

    override val layoutId: Int get() {
        return R.layout.item_home_special_list
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, item: Article) {
        val binding = helper.getBinding<ItemHomeSpecialListBinding>() ?: return

        val adapter = HomeSpecialHorizontalListAdapter(R.layout.item_news_specials)
        binding.recycler.setDefaultManager(context, RecyclerView.HORIZONTAL)
        adapter.setNewInstance(item.children)
        binding.recycler.adapter = adapter
        tempView = binding.recycler
    }

    /**
     * Scrolls by (x, y) only when the list's top y on screen is at most h. For h = 300, a top at
     * 250 scrolls and a top at 400 does not. While tempView is null, both calls are skipped.
     */
    fun scroll(x: Int, y: Int, h: Int) {
        val location = IntArray(2)
        tempView?.getLocationOnScreen(location)
        if (location[1] <= h) {
            tempView?.scrollBy(x, y)
        }
    }

}
