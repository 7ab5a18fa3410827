/*
 * Binds Article items into a banner carousel. onCreateHolder inflates item_home_nature_banner and
 * the holder binds it once. onBindView then fills the title, an optional right-hand image, the
 * formatted publish time, the exclusive badge and the source. It also wires the play-voice row to
 * start a voice broadcast keyed by the article's column and file IDs, and reapplies the theme
 * colour.
 */
package com.obnorel.app.home.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.obnorel.app.R
import com.obnorel.app.app.VoiceBroadcastUtils
import com.obnorel.app.app.model.AppThemeModel
import com.obnorel.app.databinding.ItemHomeNatureBannerBinding
import com.obnorel.app.home.bean.Article
import com.obnorel.app.utils.loadImage
import com.obnorel.dependencies.Utils.DateUtils
import com.youth.banner.adapter.BannerAdapter

class NatureHeadLinesBannerAdapter(private var context: Context, list: List<Article>) :
    BannerAdapter<Article, NatureHeadLinesBannerAdapter.BannerViewHolder>(
        list
    ) {

    lateinit var mListener: (Int, Boolean) -> Unit

    /**
     * DataBindingUtil.bind runs once per inflated view, so a recycled holder reuses the same
     * binding; it returns null for a layout without data binding, which the !! turns into a crash.
     */
    class BannerViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        var viewBind: ItemHomeNatureBannerBinding =
            DataBindingUtil.bind<ItemHomeNatureBannerBinding>(
                view
            )!!

    }

    override fun onBindView(holder: BannerViewHolder?, data: Article?, position: Int, size: Int) {
        holder?.viewBind?.textTitle?.text = data?.title
        // With no pic1 the right image is hidden and the title is given three lines; otherwise the
        // image is shown and loaded from pic1.
        if (data?.pic1.isNullOrEmpty()) {
            holder?.viewBind?.textTitle?.setLines(3)
            holder?.viewBind?.imageRight?.visibility = View.GONE
        } else {
            holder?.viewBind?.imageRight?.visibility = View.VISIBLE
            holder?.viewBind?.imageRight?.loadImage(data?.pic1)
        }
        holder?.viewBind?.textTime?.text =
            DateUtils.format_normal(data?.publishTime)
        // Only an isExclusive value of exactly 1 shows the badge; null data or any other value
        // hides it.
        val isExclusive = data?.isExclusive == 1
        holder?.viewBind?.textExclusive?.visibility = if (isExclusive) {
            View.VISIBLE
        } else {
            View.GONE
        }

        holder?.viewBind?.textSource?.text = data?.source
        holder?.viewBind?.textSource?.visibility =
            if (TextUtils.isEmpty(data?.source)) {
                View.GONE
            } else {
                View.VISIBLE
            }

        // The map is built when the row is tapped, from the data captured at bind time: type 0,
        // the article's columnID as cid and its fileID as aid.
        holder?.viewBind?.linearPlayvoice?.setOnClickListener {
            VoiceBroadcastUtils.start(hashMapOf<String, Any>().apply {
                put(
                    "type", 0
                )
                put("cid", data!!.columnID)
                put("aid", data.fileID)
            })
        }
        // The theme colour is read again on every bind, so pages pick up a changed theme once they
        // are rebound.
        holder?.viewBind?.imgBroadcast?.setBackgroundColor(AppThemeModel.getThemeColor())
        holder?.viewBind?.textPlay?.setTextColor(AppThemeModel.getThemeColor())
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        return BannerViewHolder(
            LayoutInflater.from(
                parent?.context
            ).inflate(
                R.layout.item_home_nature_banner,
                parent, false
            )
        )
    }
}
