/*
 * Binds each ImagesBean into a zoomable PhotoView page, where Glide loads the image URL scaled to
 * fit and fades it in over 100 ms. The item's summary fills the page's text view. The caller
 * supplies the layout id, and that layout needs pv_photo and text_content views.
 */
package com.obnorel.app.news

import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.chrisbanes.photoview.PhotoView
import com.obnorel.app.R
import com.obnorel.app.home.bean.Article.ImagesBean

class ImageAdapter(layoutResId:Int): BaseQuickAdapter<ImagesBean,BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: ImagesBean) {
        val imageView = holder.getView<PhotoView>(R.id.pv_photo)
        Glide.with(context)
            .load(item.getImageUrl())
            .fitCenter()
            .transition(DrawableTransitionOptions.withCrossFade(100))
            .into(imageView)

        var textContent = holder.getView<TextView>(R.id.text_content)
        textContent.text = item.getSummary()
    }
}
