/*
 * Binds picture-text entries with paging support. Each row shows the author and text and, when the
 * entry has images, fills a nested RecyclerView with a fresh LivePicTextImageAdapter. The
 * decorations and layout of that nested list are rebuilt on every bind, because row views are
 * recycled across entries.
 */
package com.obnorel.app.live.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.databinding.ItemLivePicTextBinding
import com.obnorel.app.live.bean.LiveContentBean
import com.obnorel.app.utils.setLayoutManager
import com.obnorel.dependencies.widget.SpaceItemDecoration

class PicTextLiveAdapter(layoutId: Int) :
    BaseQuickAdapter<LiveContentBean.ListBean, BaseViewHolder>(layoutId), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: LiveContentBean.ListBean) {
        val binding = holder.getBinding<ItemLivePicTextBinding>() ?: return
        binding.textName.text = item.createUser
        binding.textContent.text = item.text

        // Clears decorations left from a previously bound entry; the nested list is reused, so
        // decorations would otherwise pile up.
        if (binding.recycler.itemDecorationCount != 0) {
            for (i in 0 until binding.recycler.itemDecorationCount) {
                binding.recycler.removeItemDecorationAt(i)
            }
        }

        binding.recycler.visibility = if (item.images.size != 0) View.VISIBLE else View.GONE
        if (item.images.size != 0) {
            // Spacing is added only when there are several images, so a single image gets none.
            if (item.images.size > 1) {
                binding.recycler.addItemDecoration(
                    SpaceItemDecoration(
                        item.images.size,
                        10,
                        false
                    )
                )
            }
            // The image count is passed here too, so the nested layout follows the same count as
            // the spacing.
            binding.recycler.setLayoutManager(context, 1, item.images.size)

            // Picks the ratio from the count: 1 image gives 1.78, 2 or 3 give 1.33, and 4 or more
            // fall back to 1.78.
            val radio = when (item.images.size) {
                1 -> {
                    1.78f
                }

                2, 3 -> {
                    1.33f
                }

                else -> {
                    1.78f
                }
            }
            val mAdapter = LivePicTextImageAdapter(R.layout.item_pic_set_image, radio)

            mAdapter.setOnItemClickListener { adapter, view, position ->

            }
            binding.recycler.adapter = mAdapter
            mAdapter.setNewInstance(item.images)

        }

    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ItemLivePicTextBinding>(viewHolder.itemView)
    }
}
