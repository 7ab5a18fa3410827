/*
 * Shows an Article of view type 99 as a titled block that holds a nested RecyclerView of its
 * children. Each convert builds a new NewsAdapter with the listener given to setListener, so
 * setListener has to be called before the first bind, or mListener!! throws. Tapping a nested row
 * routes to the detail screen for the child at that position.
 */
package com.obnorel.app.home.adapter.itemtype

import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.databinding.ItemNewsOtherRecyclerBinding
import com.obnorel.app.home.adapter.NewsAdapter
import com.obnorel.app.home.adapter.base.BaseTypeItemProvider
import com.obnorel.app.home.bean.Article
import com.obnorel.app.home.listener.AdapterClickChildViewListener
import com.obnorel.app.route.AcRoute
import com.obnorel.app.utils.setLayoutManager

/**
 * @Desc:首页二开模块
 */
class NewsOtherProvider(
        private val showBorder: Boolean = true
) : BaseTypeItemProvider<Article>(showBorder) {

    /**
     * 使用DataBinding进行item绑定的时候需要重写此方法，绑定数据使用
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ItemNewsOtherRecyclerBinding>(viewHolder.itemView)
    }

    /**
     * Matches articleType 99, which NewsNormalProvider checks when it decides to hide the divider
     * above this block.
     */
    override val itemViewType: Int = 99

    override val layoutId: Int = R.layout.item_news_other_recycler

    /**
     * Stays null until setListener is called; convert passes it to every nested NewsAdapter.
     */
    private var mListener: AdapterClickChildViewListener<Article>? = null

    fun setListener(listener: AdapterClickChildViewListener<Article>) {
        mListener = listener
    }

    override fun convert(helper: BaseViewHolder, item: Article) {
        val binding = helper.getBinding<ItemNewsOtherRecyclerBinding>() ?: return
        binding.textTitle.text = item.title
        //RecyclerView 嵌套显示列表
        val newsOtherAdapter = setLayoutManager(NewsAdapter("", mListener!!), context, binding.recycler)
        binding.recycler.adapter = newsOtherAdapter
        // Replaces the nested adapter's list with this article's children.
        newsOtherAdapter.setNewInstance(item.children)
        // The handler captures the current item, so position indexes that item's children;
        // children!! throws if the list is null.
        newsOtherAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>?, _: View?, position: Int ->
            AcRoute.routeDetail(
                    context as Activity,
                    item.children!![position]
            )
        }
    }
}
