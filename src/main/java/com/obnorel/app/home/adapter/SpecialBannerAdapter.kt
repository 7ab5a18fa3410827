/*
 * Supplies banner pages that each show an article picture at a fixed width-to-height ratio. The
 * title text and its background are hidden on every page. The constructor needs an Activity as its
 * context so that the screen width can be read.
 */
package com.obnorel.app.home.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obnorel.app.R
import com.obnorel.app.home.bean.Article
import com.obnorel.dependencies.Utils.DisplayUtil
import com.obnorel.dependencies.widget.SelfadaptionImageView
import com.youth.banner.adapter.BannerAdapter

class SpecialBannerAdapter(var context: Context, var list:List<Article>, var ratio:Float) :
    BannerAdapter<Article, SpecialBannerAdapter.BannerViewHolder?>(list) {

    /**
     * Screen width divided by ratio; for example, 1080 / 1.5 = 720.
     */
    var height=DisplayUtil.getRealScreenWidth(context as Activity)/ratio

    /**
     * Lateinit callback; reading it before it is assigned throws.
     */
    lateinit var mListener: ( Int,Boolean) -> Unit
    override fun onBindView(holder: BannerViewHolder?, data: Article?, position: Int, size: Int) {
        // The cast requires item_special_banner to declare the image view as
        // SelfadaptionImageView.
        val image = holder?.imageView as SelfadaptionImageView
        image.setRatio(ratio)
        // The article's id is passed as the drawable resource, and 0 is used when the article is
        // null.
        image.setImageResource(data?.id?:0)
        holder?.textView?.text=data?.title
        holder?.textView?.visibility= View.GONE
        holder?.textBg?.visibility= View.GONE
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.item_special_banner, parent, false)
        return BannerViewHolder(view)
    }



    /**
     * Looks up the image, title and title background views once per inflated page.
     */
    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view.findViewById(R.id.image)
        var textView: TextView = view.findViewById(R.id.text_title)
        var textBg: View = view.findViewById(R.id.text_bg)
    }

}
