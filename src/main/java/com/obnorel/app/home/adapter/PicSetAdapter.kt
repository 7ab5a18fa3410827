/*
 * Binds article rows that show a title, source, publish time, a grid of up to three pictures, and
 * like, comment and share counts. On each bind it works out the picture list and column count from
 * the filled picture fields. It then rebuilds the nested grid's spacing and layout and gives the
 * grid a new ImagesAdapter. Taps on a picture open the article detail, while the like, comment and
 * share areas report to the listener set through setListener.
 */
package com.obnorel.app.home.adapter

import android.app.Activity
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.app.AppCache
import com.obnorel.app.databinding.ItemPicSetBinding
import com.obnorel.app.home.bean.Article
import com.obnorel.app.home.listener.AdapterClickChildViewListener
import com.obnorel.app.route.AcRoute
import com.obnorel.app.utils.setLayoutManager
import com.obnorel.dependencies.Utils.DateUtils
import com.obnorel.dependencies.widget.SpaceItemDecoration

class PicSetAdapter(layoutId: Int) :
    BaseQuickAdapter<Article, BaseViewHolder>(layoutId), LoadMoreModule {

    /**
     * Receives child taps with a code of 1 for comment, 2 for like and 3 for share. It stays null
     * until setListener is called, so until then those taps do nothing.
     */
    private var mListener: AdapterClickChildViewListener<Article>?=null

    fun setListener(listener: AdapterClickChildViewListener<Article>){
        this.mListener=listener
    }

    override fun convert(holder: BaseViewHolder, item: Article) {
        // The binding is attached in onItemViewHolderCreated; if it is missing, the row is left
        // unbound.
        val binding = holder.getBinding<ItemPicSetBinding>() ?: return
        binding.textTitle.text=item.title
        binding.textSource.text=item.columnName
        binding.textTime.text= DateUtils.format_normal(item.publishTime)

        var listPic= ArrayList<String>()
        var spanCount=0
        // Fields are checked from pic3 down, so a filled pic3 adds all three pictures even when
        // pic1 or pic2 is empty. With no picture, spanCount stays 0 and the list is empty.
        if (!TextUtils.isEmpty(item.pic3)){
            listPic.add(item.pic1)
            listPic.add(item.pic2)
            listPic.add(item.pic3)
            spanCount=3
        }else if (!TextUtils.isEmpty(item.pic2)){
            listPic.add(item.pic1)
            listPic.add(item.pic2)
            spanCount=2
        }else if (!TextUtils.isEmpty(item.pic1)){
            listPic.add(item.pic1)
            spanCount=1
        }

        if (binding.recyclerImage.itemDecorationCount!=0){
            for (i in 0 until binding.recyclerImage.itemDecorationCount){
                binding.recyclerImage.removeItemDecorationAt(i)
            }
        }
        var decoration= SpaceItemDecoration(spanCount,10,false)
        // Spacing is added only between columns, so a single-picture row gets none.
        if (spanCount>1){
            binding.recyclerImage.addItemDecoration(decoration)
        }
        setLayoutManager(binding.recyclerImage,context,RecyclerView.VERTICAL,spanCount)

        // One picture (or none) keeps 1.78, while two or three pictures use 1.33; the value is
        // passed to ImagesAdapter.
        var ratio=1.78f
        if (spanCount==2 || spanCount==3){
            ratio=1.33f
        }
        var adapter=ImagesAdapter(R.layout.item_pic_set_image,ratio)
        adapter.setOnItemClickListener { adapter, view, position ->
            AcRoute.routeDetail(context as Activity,item)
        }
        binding.recyclerImage.adapter=adapter
        adapter.setNewInstance(listPic)

        binding.textLikeNum.text=item.countPraise.toString()
        binding.textCommentNum.text=item.countDiscuss.toString()

        binding.imageLike.setImageDrawable(if (AppCache.checkArticleLike(item.fileID)) context.resources.getDrawable(R.drawable.icon_like_true) else context.resources.getDrawable(R.drawable.icon_like_false))
        binding.linearLike.setOnClickListener {
            // layoutPosition is read at tap time, so it reflects any moves since the row was
            // bound.
            mListener?.onClick(this,holder.layoutPosition,item,2)
        }
        binding.linearComment.setOnClickListener {
            mListener?.onClick(this,holder.layoutPosition,item,1)
        }
        binding.linearShare.setOnClickListener {
            mListener?.onClick(this,holder.layoutPosition,item,3)
        }

    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ItemPicSetBinding>(viewHolder.itemView)
    }
}
