/*
 * Binds a media news article row: an optional section header, then title, time and source, a
 * voice-broadcast tap, and one of four picture layouts. The picture layouts are a big image, a
 * single side image, three images, or none. The side of the single image comes from the integer in
 * the string resource news_small_image_orientation. Section headers appear only after
 * setShow(true).
 */
package com.obnorel.app.wedia.adapter.itemtype

import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.app.VoiceBroadcastUtils
import com.obnorel.app.app.model.AppThemeModel
import com.obnorel.app.databinding.ItemMediaNewsArticleBinding
import com.obnorel.app.utils.loadImage
import com.obnorel.app.wedia.bean.MediaNewsListBean
import com.obnorel.dependencies.Utils.DateUtils

/**
 * 三通媒体类型基类
 */
open class MediaNormalProvider : MediaBaseProvider<MediaNewsListBean.ListBean>(){
    /**
     * The image and link subclasses override this with 1 and 3 but keep the layout, so all three
     * types draw the same way.
     */
    override val itemViewType: Int = 0
    override val layoutId: Int = R.layout.item_media_news_article

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    /**
     * One flag for the provider instance, so it applies to every row this provider binds.
     */
    private var mShow = false
    fun setShow(show : Boolean){
        mShow = show
    }

    override fun convert(helper: BaseViewHolder, item: MediaNewsListBean.ListBean) {
        super.convert(helper, item)
        val binding = helper.getBinding<ItemMediaNewsArticleBinding>() ?: return
        // The resource must parse as an integer, or toInt throws. A value of 0 shows the left view
        // and 1 the right one. Any other value hides both, yet singleImg still falls back to
        // imageLeft.
        val imgOrientation = context.resources.getString(R.string.news_small_image_orientation)

        if (mShow){
            // 设置底色主题
            AppThemeModel.setDrawable(binding.viewMediaNewsArticle)
            // Headers are keyed to fixed adapter positions: position 0 gets "精彩速递", position 6
            // gets "最新速递", and every other row hides the header.
            when(helper.layoutPosition){
                0 -> {
                    binding.linearTitle.visibility = View.VISIBLE
                    binding.title.text = "精彩速递"
                }
                6 -> {
                    binding.linearTitle.visibility = View.VISIBLE
                    binding.title.text = "最新速递"
                }
                else -> {
                    binding.linearTitle.visibility = View.GONE
                }
            }
        }else{
            binding.linearTitle.visibility = View.GONE
        }

        // 常规单图的时候设定是在右边还是左边
        binding.imageLeft.visibility = if (imgOrientation.toInt() == 0) View.VISIBLE else View.GONE
        binding.imageRight.visibility = if (imgOrientation.toInt() == 1) View.VISIBLE else View.GONE
        //单图的使用，放左/右边
        val singleImg = if (imgOrientation.toInt() == 1) binding.imageRight else binding.imageLeft

        //新闻标题
        binding.textTitle.text = item.title
        //时间
        binding.textTime.text = DateUtils.format_normal(item.publishTime)
        //来源
        binding.textSource.text = item.mediaName

        binding.linearPlayvoice.setOnClickListener {
            // Broadcasting gets the whole adapter data list and the tapped position, so it can
            // continue through the list. The getAdapter()!! call throws if the provider is not
            // attached.
            VoiceBroadcastUtils.start(
                    hashMapOf(
                            "type" to 1,
                            "cid" to 0,
                            "aid" to item.articleID,
                            "list" to getAdapter()!!.data as MutableList<out Any>,
                            "index" to helper.layoutPosition
                    )
            )
        }
        // bigPic == 1 takes priority over the picture-count cases below.
        if ( item.bigPic == 1){//显示一个大图
            binding.imageBig.visibility = View.VISIBLE
            binding.imageBig.loadImage(item.titlePic1)
            singleImg.visibility = View.GONE
            binding.layoutThreeimg.visibility = View.GONE
            //大图时标题最多2行
            binding.textTitle.setLines(1)
            binding.textTitle.maxLines = 2
        }else{
            //标题最多2行
            binding.imageBig.visibility = View.GONE
            binding.textTitle.setLines(1)
            binding.textTitle.maxLines = 2

            // 常规图文的时候 1 无图 2 3图 3 1图
            if (TextUtils.isEmpty(item.titlePic1)){
                singleImg.visibility = View.GONE
                binding.layoutThreeimg.visibility = View.GONE
            } else if (item.titlePic1?.isNotEmpty() == true && TextUtils.isEmpty(item.titlePic2) && TextUtils.isEmpty(item.titlePic3)){
                singleImg.visibility = View.VISIBLE
                binding.layoutThreeimg.visibility = View.GONE
                singleImg.loadImage(item.titlePic1)
            } else if (item.titlePic1?.isNotEmpty() == true && item.titlePic2?.isNotEmpty() == true && item.titlePic3?.isNotEmpty() == true){
                singleImg.visibility = View.GONE
                binding.layoutThreeimg.visibility = View.VISIBLE
                binding.image1.loadImage(item.titlePic1)
                binding.image2.loadImage(item.titlePic2)
                binding.image3.loadImage(item.titlePic3)
            }
        }
    }
}
