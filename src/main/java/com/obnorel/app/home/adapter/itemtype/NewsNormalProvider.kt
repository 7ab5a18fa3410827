/*
 * Binds one Article into the standard news row of a BaseQuickAdapter multi-type list, for item
 * view type 0. onViewHolderCreated attaches the data binding once per holder. convert runs on each
 * bind: it fetches that binding, uses the next article to decide whether the bottom divider shows,
 * then fills the title, time, source, exclusive tag and voice button. The image layout depends on
 * the inherited listType and on which of pic1, pic2 and pic3 are filled: no image, one small
 * image, a big image, or three images.
 */
package com.obnorel.app.home.adapter.itemtype

import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.obnorel.app.R
import com.obnorel.app.app.VoiceBroadcastUtils
import com.obnorel.app.databinding.ItemNewsArticleBinding
import com.obnorel.app.home.adapter.base.BaseTypeItemProvider
import com.obnorel.app.home.bean.Article
import com.obnorel.app.home.view.HomeActivity
import com.obnorel.app.utils.loadImage
import com.obnorel.dependencies.Utils.DateUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * @Desc:新闻文章展示布局
 */
open class NewsNormalProvider(private val showBorder: Boolean = true)
    : BaseTypeItemProvider<Article>(showBorder) {

    /**
     * 使用DataBinding进行item绑定的时候需要重写此方法，绑定数据使用
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Attaching the binding here lets convert get it back with getBinding; without it, convert
        // returns at its first line and the row stays empty.
        DataBindingUtil.bind<ItemNewsArticleBinding>(viewHolder.itemView)
    }


    /**
     * The adapter sends articles whose view type is 0 to this provider.
     */
    override val itemViewType: Int = 0
    override val layoutId: Int = R.layout.item_news_article

    override fun convert(helper: BaseViewHolder, item: Article) {
        super.convert(helper, item)
        // A holder without a binding is left unfilled.
        val binding = helper.getBinding<ItemNewsArticleBinding>() ?: return
        // The !! throws if the provider has no adapter yet.
        val adapter = getAdapter()!!
        //RecyclerView head节点数量
        val headerCount: Int = adapter.headerLayoutCount
        //新闻列表节点位置
        val newsPos: Int = helper.layoutPosition - adapter.headerLayoutCount
        // With borders on, the divider under this row is hidden when the next article draws its
        // own block. Example: one header and layoutPosition 3 give newsPos 2; with 5 articles, 4 >
        // 2 holds, so data[3], the article after this one, is checked.
        if (showBorder) {
            if (adapter.data.size - 1 > newsPos) {
                // layoutPosition + 1 - headerCount equals newsPos + 1, the next article in
                // adapter.data.
                val articleType = adapter.data[helper.layoutPosition + 1 - headerCount].articleType
                // A type 4 neighbour hides the divider only when its focus list has entries; a
                // null or empty focus falls through to the last branch, which shows it.
                if (articleType == 4 && adapter.data[helper.layoutPosition + 1 - headerCount].focus != null
                        && adapter.data[helper.layoutPosition + 1 - headerCount].focus!!.isNotEmpty()) {
                    showBottomView(helper, false)
                } else if (articleType == 7 || articleType == 8 || articleType == 9 || articleType == 99) {
                    showBottomView(helper, false)
                } else {
                    showBottomView(helper, true)
                }
            } else {
                // The last article gets no divider.
                if (adapter.data.size == newsPos + 1) {
                    showBottomView(helper, false)
                }
            }
        } else {
            // Without borders, only the last article hides its divider and every other row shows
            // it.
            if (adapter.data.size == newsPos + 1) {
                showBottomView(helper, false)
            } else {
                showBottomView(helper, true)
            }
        }

        if (showHomeLogo) {
        }
        // The resource string is parsed as an integer: 0 shows imageLeft, 1 shows imageRight, and
        // any other number hides both; a non-numeric value makes toInt throw
        // NumberFormatException.
        var orientation = context.resources.getString(R.string.news_small_image_orientation)
        binding.imageLeft.visibility = if (orientation.toInt() == 0) View.VISIBLE else View.GONE
        binding.imageRight.visibility = if (orientation.toInt() == 1) View.VISIBLE else View.GONE
        // Every single-image branch below writes to this view; for any orientation other than 1 it
        // is imageLeft.
        val currentImage = if (orientation.toInt() == 1) binding.imageRight else binding.imageLeft
        binding.textTitle.text = item.title
        binding.textTime.text = DateUtils.format_normal(item.publishTime)
        binding.textSource.text = item.source
        binding.textSource.visibility = if (TextUtils.isEmpty(item.source)) View.GONE else View.VISIBLE
        binding.linearPlayvoice.visibility = if (context is HomeActivity) View.VISIBLE else View.VISIBLE
        // Starts voice playback for the bound article, sending type 0 with its column and file
        // ids.
        binding.linearPlayvoice.setOnClickListener { v ->
            val map = HashMap<String, Any>()
            map["type"] = 0
            map["cid"] = item.columnID
            map["aid"] = item.fileID
            VoiceBroadcastUtils.start(map)
        }
        binding.textExclusive.visibility = if (item.isExclusive == 1) View.VISIBLE else View.GONE
        //图片部分处理
        if (listType == 4 || listType == 3) {
            // Lists of type 3 or 4 never use the big or three-image layout, only no image or one
            // small image.
            binding.imageBig.visibility = View.GONE
            // With no image beside it, the title takes at least one line and at most 3.
            if (TextUtils.isEmpty(item.pic1)) { //无图
                binding.textTitle.setLines(1)
                binding.textTitle.maxLines = 3
                currentImage.visibility = View.GONE
                binding.layoutThreeimg.visibility = View.GONE
            } else if (!TextUtils.isEmpty(item.pic1)) { //单图
                // setLines(3) keeps the title as tall as the side image.
                binding.textTitle.setLines(3)
                binding.textTitle.maxLines = 3
                currentImage.visibility = View.VISIBLE
                binding.layoutThreeimg.visibility = View.GONE
                currentImage.loadImage(item.pic1)
            }
            // Only articleType 2 puts the play icon over the image.
            if (item.articleType == 2) { //右侧图片显示播放图标
                binding.imageRightPlay.visibility = View.VISIBLE
            } else {
                binding.imageRightPlay.visibility = View.GONE
            }
        } else {
            binding.imageRightPlay.visibility = View.GONE
            // bigPic 1 wins over the picture count, so pic1 goes into imageBig even when pic2 and
            // pic3 are filled.
            if (item.bigPic == 1) { //大图
                binding.textTitle.setLines(1)
                binding.textTitle.maxLines = 2
                binding.imageBig.loadImage(item.pic1)
                binding.imageBig.visibility = View.VISIBLE
                currentImage.visibility = View.GONE
                binding.layoutThreeimg.visibility = View.GONE
            } else {
                binding.imageBig.visibility = View.GONE
                if (TextUtils.isEmpty(item.pic1)) {  //无图
                    binding.textTitle.setLines(1)
                    binding.textTitle.maxLines = 3
                    currentImage.visibility = View.GONE
                    binding.layoutThreeimg.visibility = View.GONE
                } else if (!TextUtils.isEmpty(item.pic1)
                        && (TextUtils.isEmpty(item.pic2) || TextUtils.isEmpty(item.pic3))) { //单图
                    // Reached when pic1 is filled but pic2 or pic3 is empty; for example, pic1 and
                    // pic2 set with pic3 empty gives one image, not three.
                    binding.textTitle.setLines(3)
                    binding.textTitle.maxLines = 3
                    currentImage.visibility = View.VISIBLE
                    binding.layoutThreeimg.visibility = View.GONE
                    currentImage.loadImage(item.pic1)
                } else if (!TextUtils.isEmpty(item.pic1) && !TextUtils.isEmpty(item.pic2) && !TextUtils.isEmpty(item.pic3)) { //3图
                    binding.textTitle.setLines(1)
                    binding.textTitle.maxLines = 2
                    currentImage.visibility = View.GONE
                    binding.layoutThreeimg.visibility = View.VISIBLE
                    binding.image1.loadImage(item.pic1)
                    binding.image2.loadImage(item.pic2)
                    binding.image3.loadImage(item.pic3)
                }
            }
        }
    }
}
