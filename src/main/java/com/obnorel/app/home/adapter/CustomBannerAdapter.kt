/*
 * Feeds Article items to a banner: each page inflates item_home_banner, loads pic1 with Glide into
 * an image sized by ratio, and shows the title. When isFirst is set, each loaded bitmap is also
 * passed to AppCache with the list size and its position. The constructor needs an Activity
 * context to measure the screen.
 */
package com.obnorel.app.home.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.obnorel.app.R
import com.obnorel.app.app.AppCache
import com.obnorel.app.home.bean.Article
import com.obnorel.dependencies.Utils.DisplayUtil
import com.obnorel.dependencies.widget.SelfadaptionImageView
import com.youth.banner.adapter.BannerAdapter

class CustomBannerAdapter(
        private var context: Context,
        private var list: List<Article>,
        private var isFirst: Boolean,
        private var ratio: Float,) :
    BannerAdapter<Article, CustomBannerAdapter.BannerViewHolder?>(
        list) {

    var height = 0f

    init {
        // Screen width divided by ratio, for example 1080 px / 2f = 540f; the cast throws
        // ClassCastException for a context that is not an Activity.
        height = DisplayUtil.getRealScreenWidth(context as Activity) / ratio
    }

    /**
     * Reading mListener before setFragmentStatusBarColor assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mListener: (position: Int, resId: Boolean) -> Unit
    fun setFragmentStatusBarColor(listener: (position: Int, resId: Boolean) -> Unit) {
        mListener = listener
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_home_banner,
            parent,
            false)

        return BannerViewHolder(view)
    }

    override fun onBindView(
        holder: BannerViewHolder?,
        data: Article?,
        position: Int,
        size: Int,
    ) {
        // The layout's image view must be a SelfadaptionImageView, or this cast throws.
        val image = holder?.imageView as SelfadaptionImageView
        image.setRatio(ratio)
        // Both listener callbacks return true, so Glide does not set the target itself: a ready
        // bitmap is set by hand, and a failure leaves the view unchanged.
        Glide.with(context)
            .asBitmap()
            .load(data?.pic1)
            .addListener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: com.bumptech.glide.request.target.Target<Bitmap>?,
                    isFirstResource: Boolean,
                ): Boolean {
                    return true
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: com.bumptech.glide.request.target.Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean,
                ): Boolean {
                    // The bitmap is cached before display, and only by an adapter built with
                    // isFirst.
                    if (isFirst) AppCache.setBannerBitmap(list.size, position, resource)
                    image.setImageBitmap(resource)
                    return true
                }
            })
            .into(image)

        // A null Article leaves the title empty.
        holder.textView.text = data?.title

    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view.findViewById(R.id.image)
        var textView: TextView = view.findViewById(R.id.text_title)
    }
}
