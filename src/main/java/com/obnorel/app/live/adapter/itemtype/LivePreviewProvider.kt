/*
 * Item provider for view type 0 that draws a live entry with a title, a small image on the left or
 * right as set by a string resource, and a label styled from AppCache. Tapping the label records
 * the liveID in AppCache and refreshes the whole adapter, which rebinds every row; tapping the row
 * opens the detail screen.
 */
package com.obnorel.app.live.adapter.itemtype

import android.view.View
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.obnorel.app.R
import com.obnorel.app.app.AppCache
import com.obnorel.app.databinding.ItemLiveNewsPreviewBinding
import com.obnorel.app.live.bean.Livebean
import com.obnorel.app.route.AcRoute
import com.obnorel.app.utils.loadImage

open class LivePreviewProvider : BaseItemProvider<Livebean.ListBean>() {
    /**
     * Starts at -1 so no row shows the header until setTitlePosition is called.
     */
    private var titlePosition = -1;
    fun setTitlePosition(position: Int) {
        this.titlePosition = position
    }

    override val layoutId: Int get() {
        return R.layout.item_live_news_preview
    }

    override val itemViewType: Int get() {
        return 0
    }

    override fun convert(helper: BaseViewHolder, item: Livebean.ListBean) {
        val binding = helper.getBinding<ItemLiveNewsPreviewBinding>() ?: return
        binding.linearTitle.visibility =
            if (helper.layoutPosition == titlePosition) View.VISIBLE else View.GONE
        // The resource is parsed as an integer on every bind: 0 shows only the left image and 1
        // shows only the right.
        val liveSmallImageOrientation =
            context.resources.getString(R.string.live_small_image_orientation)
        binding.imageLeft.visibility = if (liveSmallImageOrientation.toInt() == 0) View.VISIBLE else View.GONE
        binding.imageRight.visibility = if (liveSmallImageOrientation.toInt() == 1) View.VISIBLE else View.GONE

        // Any value other than 1 loads into the left view, so for 2 both views stay hidden yet the
        // left one still gets the image.
        val smallImage =
            if (liveSmallImageOrientation.toInt() ==
                1
            ) binding.imageRight
            else binding.imageLeft


        binding.textTitle.text = item.title
        smallImage.loadImage(item.imageUrl)
        //预约
        if (AppCache.checkLiveAppointment(item.liveID)) {
            binding.textAppointment.text = "已预约"
            binding.textAppointment.setTextColor(context.resources.getColor(R.color.white))
            binding.textAppointment.background =
                context.getDrawable(R.drawable.stroke_long_btn_bg_gray)
        } else {
            binding.textAppointment.text = "预约"
            binding.textAppointment.setTextColor(context.resources.getColor(R.color.white))
            binding.textAppointment.background = context.getDrawable(R.drawable.stroke_long_btn_bg)
        }
        // Set again on each bind so the listener captures the current item after the view is
        // recycled.
        binding.textAppointment.setOnClickListener {
            AppCache.setAppointment(item.liveID)
            // Refreshing the whole adapter rebinds all rows, so this label picks up its new
            // AppCache state.
            getAdapter()?.notifyDataSetChanged()
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ItemLiveNewsPreviewBinding>(viewHolder.itemView)
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: Livebean.ListBean,
        position: Int
    ) {
        AcRoute.routeLiveDetails(context, data.liveID, data.liveStatus)
    }

}
