/*
 * Binds an Article into a picture-set row: title, source, publish time, up to three images in a
 * nested RecyclerView, and like, comment and share controls. The image count sets the column
 * count, the height factor given to ImagesAdapter, and whether the title gets one line or two.
 * Tapping any image opens the article detail through AcRoute. The three action areas call the
 * listener from setListener with the owning PicSetAdapter_1, the current position and an action
 * code.
 */
package com.obnorel.app.home.adapter.itemtype

import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.app.AppCache
import com.obnorel.app.databinding.ItemPicSetBinding
import com.obnorel.app.home.adapter.ImagesAdapter
import com.obnorel.app.home.adapter.PicSetAdapter_1
import com.obnorel.app.home.bean.Article
import com.obnorel.app.home.listener.AdapterClickChildViewListener
import com.obnorel.app.route.AcRoute
import com.obnorel.app.utils.setLayoutManager
import com.obnorel.dependencies.Utils.DateUtils
import com.obnorel.dependencies.widget.SpaceItemDecoration

class PicSetImageProvider : BaseItemProvider<Article>() {
    private var mListener: AdapterClickChildViewListener<Article>? = null

    override val itemViewType: Int get() {
        return 0
    }

    override val layoutId: Int get() {
        return R.layout.item_pic_set
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    fun setListener(listener: AdapterClickChildViewListener<Article>) {
        mListener = listener
    }

    /**
     * This class extends BaseItemProvider directly, so convert has no super call and the provider
     * takes no border option.
     */
    override fun convert(helper: BaseViewHolder, item: Article) {
        val binding = helper.getBinding<ItemPicSetBinding>() ?: return
        binding.textTitle.text = item.title
        binding.textSource.text = item.source
        binding.textTime.text = DateUtils.format_normal(item.publishTime)

        if (TextUtils.isEmpty(item.source)) {
            binding.textSource.visibility = View.GONE
        } else {
            binding.textSource.visibility = View.VISIBLE
        }

        //图片
        var spanCount = 0
        // The highest non-empty pic field sets the count, and the lower fields are added as they
        // are. If pic3 is set, the list is [pic1, pic2, pic3] with 3 columns, even when pic2 is
        // empty. If only pic1 is set, there is 1 column. If none are set, the list is empty and
        // spanCount stays 0.
        val picList = ArrayList<String>()
        if (!TextUtils.isEmpty(item.pic3)) {
            picList.add(item.pic1)
            picList.add(item.pic2)
            picList.add(item.pic3)
            spanCount = 3
        } else if (!TextUtils.isEmpty(item.pic2)) {
            picList.add(item.pic1)
            picList.add(item.pic2)
            spanCount = 2
        } else if (!TextUtils.isEmpty(item.pic1)) {
            picList.add(item.pic1)
            spanCount = 1
        }

        // A recycled row keeps the decorations from its previous bind, so removal runs before the
        // decoration for the new column count is added.
        if (binding.recyclerImage.itemDecorationCount != 0) {
            val numDecorations: Int = binding.recyclerImage.itemDecorationCount
            for (i in 0 until numDecorations) {
                binding.recyclerImage.removeItemDecorationAt(i)
            }
        }
        // The decoration is built on every bind but added only when there is at least one image.
        val itemDecoration = SpaceItemDecoration(spanCount, 10, false)

        if (spanCount >= 1) {
            binding.textTitle.setLines(1)
            binding.recyclerImage.visibility = View.VISIBLE
            binding.recyclerImage.addItemDecoration(itemDecoration)
            binding.recyclerImage.setLayoutManager(context, RecyclerView.VERTICAL, spanCount)

            // One image gives a factor of 1.78, and two or three give 1.33. The 1.78 fallback for
            // other counts is not reached, because this branch only runs for spanCount 1 to 3.
            val height = if (spanCount == 1 || spanCount != 2 && spanCount != 3) 1.78f else 1.33f
            val selectedAdapter = ImagesAdapter(R.layout.item_pic_set_image, height)
            // The context must be an Activity for this cast. Every image in the set opens the same
            // article.
            selectedAdapter.setOnItemClickListener { _, _, _ ->
                AcRoute.routeDetail(context as Activity, item)
            }
            binding.recyclerImage.adapter = selectedAdapter
            selectedAdapter.setNewInstance(picList)
        } else {
            // With no images, the grid is hidden and the title may use two lines instead of one.
            binding.textTitle.setLines(2)
            binding.recyclerImage.visibility = View.GONE
        }

        binding.textLikeNum.text = item.countPraise.toString()
        binding.textCommentNum.text = item.countDiscuss.toString()

        val res = if (AppCache.checkArticleLike(item.fileID)) {
            context.resources.getDrawable(R.drawable.icon_like_true)
        } else {
            context.resources.getDrawable(R.drawable.icon_like_false)
        }
        binding.imageLike.setImageDrawable(res)
        // These use the same codes as the video row (2 like, 1 comment, 3 share). The cast
        // succeeds only when the owning adapter is a PicSetAdapter_1.
        binding.linearLike.setOnClickListener {
            mListener?.let {
                val adapter = getAdapter() as PicSetAdapter_1
                it.onClick(adapter, helper.layoutPosition, item, 2)
            }
        }
        binding.linearComment.setOnClickListener {
            mListener?.let {
                val adapter = getAdapter() as PicSetAdapter_1
                it.onClick(adapter, helper.layoutPosition, item, 1)
            }
        }
        binding.linearShare.setOnClickListener {
            mListener?.let {
                val adapter = getAdapter() as PicSetAdapter_1
                it.onClick(adapter, helper.layoutPosition, item, 3)
            }
        }

    }

}
