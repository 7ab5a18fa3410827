/*
 * Provider for view type 9. It renders an article's newsList as a nested list of at most two
 * entries. Each bind creates a fresh NewsAdapter on the row's inner RecyclerView. Tapping an entry
 * opens its detail page through AcRoute.
 */
package com.obnorel.app.home.adapter.itemtype

import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.databinding.ItemNewsOtherRecyclerBinding
import com.obnorel.app.home.adapter.NewsAdapter
import com.obnorel.app.home.adapter.base.BaseTypeItemProvider
import com.obnorel.app.home.bean.Article
import com.obnorel.app.route.AcRoute
import com.obnorel.app.utils.setLayoutManager

/**
 * 功能：选取列表类型 两列展示
 *
 */
open class InsertListProvider(private var showBorder:Boolean=true):BaseTypeItemProvider<Article>(showBorder){

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, item: Article) {
        super.convert(helper, item)
        val binding=helper.getBinding<ItemNewsOtherRecyclerBinding>()?:return

        getAdapter()!!.data.apply {
            // layoutPosition > 0 keeps the previous-row lookup from reaching index -1. The next
            // check requires a following row before reading it. Neighbors of articleType 8 affect
            // view1.
            if(size>helper.layoutPosition && helper.layoutPosition>0){
                binding.view1.visibility=if(get(helper.getLayoutPosition()-1).articleType==8) View.GONE else View.VISIBLE
            }
            if(size>helper.layoutPosition+1){
                binding.view1.visibility=if(get(helper.getLayoutPosition()+1).articleType==8) View.GONE else View.VISIBLE
            }
        }
        binding.linearTitle.visibility=View.GONE
        binding.view1.visibility=View.GONE
        binding.view2.visibility=View.GONE
        // A new inner adapter is made on every bind, so a recycled row never shows an earlier
        // item's list.
        val mAdapter=NewsAdapter(true)
        mAdapter.setLayoutManager(context,binding.recycler)
        mAdapter.setNewInstance(item.newsList)
        // Only the first two entries are shown. For example, 5 news items show indices 0 and 1,
        // and 1 item shows just that one.
        if(item.newsList.size>=2){
            mAdapter.setNewInstance(item.newsList.subList(0,2))
        }else{
            mAdapter.setNewInstance(item.newsList)
        }
        // The clicked position indexes item.newsList directly. This works because the inner list
        // is always a prefix of newsList.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            AcRoute.routeDetail(context as Activity,item.newsList[position])
        }
    }

    override val itemViewType: Int
        get() = 9

    override val layoutId: Int
        get() = R.layout.item_news_other_recycler
}
