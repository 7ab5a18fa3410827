/*
 * Binds an Article of view type 4 into a special-topic card that shows the pic1 image and the
 * title, with the linearTitle row always hidden. The bottom divider is hidden only when the
 * article at this row's layout position has type 7, 8 or 9.
 */
package com.obnorel.app.home.adapter.itemtype

import android.view.View
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.databinding.ItemNewsSpecialsBinding
import com.obnorel.app.home.adapter.base.BaseTypeItemProvider
import com.obnorel.app.home.bean.Article
import com.obnorel.app.utils.loadImage

/**
 * @Desc:新闻专题展示布局
 */
class NewsSpecialProvider(private val showBorder: Boolean = true) : BaseTypeItemProvider<Article>(showBorder) {

    private var title: String = ""

    /**
     * Keeps the default showBorder of true and stores the tab title.
     */
    constructor(tabTitle: String) : this() {
        title = tabTitle
    }

    /**
     * 使用DataBinding进行item绑定的时候需要重写此方法，绑定数据使用
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ItemNewsSpecialsBinding>(viewHolder.itemView)
    }

    override val itemViewType: Int = 4
    override val layoutId: Int = R.layout.item_news_specials
    fun setTabTitle(tabTitle: String) {
        title = tabTitle
    }

    override fun convert(helper: BaseViewHolder, item: Article) {
        val binding = helper.getBinding<ItemNewsSpecialsBinding>() ?: return
        val adapter = getAdapter()!!

        // Applies only when layoutPosition is below the last index of adapter.data, so
        // adapter.data[layoutPosition] stays in range; when the check fails, or the type is not 7,
        // 8 or 9, convert leaves the divider as it is.
        if (adapter.data.size - 1 > helper.layoutPosition) {
            val itemType = adapter.data[helper.layoutPosition].articleType
            if (itemType == 7 || itemType == 8 || itemType == 9) {
                showBottomView(helper, false)
            }
        }
        // Uses the loadImage extension from utils to fill the card image from pic1.
        binding.image.loadImage(item.pic1)
        binding.speciaTitle.text = item.title
        binding.linearTitle.visibility = View.GONE
    }
}
