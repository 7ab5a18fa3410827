/*
 * Extension helpers for Glide image loading with crossfade and placeholders, RecyclerView setup
 * presets, bitmap pixel sampling and brightness checks, a password format check and dp-to-pixel
 * conversion. The file's JVM name and the @JvmName wrappers give Java callers plain static
 * functions whose names do not clash with the extensions. Each RecyclerView helper disables nested
 * scrolling and focus and declares a fixed size.
 */
@file:JvmName("ExtendFunKt")

package com.obnorel.app.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.home.adapter.NewsAdapter
import com.obnorel.app.home.bean.Article
import com.obnorel.dependencies.widget.CustomFourCornerRoundImageView
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Uses the same placeholder as the small-ratio case of the overload below.
 */
fun AppCompatImageView.loadImage(url : String?) {
    Glide.with(this.context)
        .asBitmap()
        .load(url)
        .centerCrop()
        .transition(BitmapTransitionOptions().crossFade())
        .placeholder(R.drawable.placeholder_1_3)
        .into(this)
}

/**
 * 按控件比例选择对应的占位图加载图片
 */
fun CustomFourCornerRoundImageView.loadImage(url : String?) {
    val glide = Glide.with(this.context)
        .asBitmap()
        .load(url)
        .centerCrop()
        .transition(BitmapTransitionOptions().crossFade())
    // The ratio is compared by exact float equality with values parsed from string resources, and
    // the first matching branch wins; a ratio matching none of them, or equal to the large-ratio
    // value, gets placeholder_1_7.
    when(this.ratio) {
        this.resources.getString(R.string.nomal_small_image_ratio).toFloat() -> {
            glide.placeholder(R.drawable.placeholder_1_3).into(this)
        }
        this.resources.getString(R.string.nomal_large_image_ratio).toFloat() -> {
            glide.placeholder(R.drawable.placeholder_1_7).into(this)
        }
        this.resources.getString(R.string.special_image_ratio).toFloat() -> {
            glide.placeholder(R.drawable.placeholder_2_25).into(this)
        }
        this.resources.getString(R.string.Special_banner_ratio).toFloat() -> {
            glide.placeholder(R.drawable.placeholder_2_08).into(this)
        }
        else -> {
            glide.placeholder(R.drawable.placeholder_1_7).into(this)
        }
    }
}

/**
 * Loads without asBitmap or a transition, so Glide picks the resource type itself; the head icon
 * shows until the image is ready.
 */
fun AppCompatImageView.loadImageHead(url : String?) {
    Glide.with(this.context)
        .load(url)
        .centerCrop()
        .placeholder(R.drawable.me_icon_head)
        .into(this)
}

/**
 * Plain ImageView variant with crossfade and no placeholder.
 */
fun ImageView.loadImage(url : String?) {
    Glide.with(this.context)
        .asBitmap()
        .load(url)
        .centerCrop()
        .transition(BitmapTransitionOptions().crossFade())
        .into(this)
}

// Plain-function forms of the extensions above; the JVM names keep them apart from the extensions
@JvmName("loadImageInto")
fun loadImage(imageView: ImageView, url: String?) = imageView.loadImage(url)

@JvmName("loadImageHeadInto")
fun loadImageHead(imageView: AppCompatImageView, url: String?) = imageView.loadImageHead(url)

/**
 * Java-callable form of NewsAdapter.setLayoutManager.
 */
@JvmName("setAdapterLayoutManager")
fun setLayoutManager(adapter: NewsAdapter, context: Context, recyclerView: RecyclerView) =
    adapter.setLayoutManager(context, recyclerView)

/**
 * Attaches this adapter to a vertical list and installs layout_empty as its empty view; returns
 * the adapter so calls can chain.
 */
fun NewsAdapter.setLayoutManager(context: Context, recyclerView: RecyclerView,) : NewsAdapter {
    val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    linearLayoutManager.isAutoMeasureEnabled = true
    recyclerView.layoutManager = linearLayoutManager
    recyclerView.isNestedScrollingEnabled = false
    recyclerView.setHasFixedSize(true)
    recyclerView.isFocusable = false
    recyclerView.adapter = this
    this.setEmptyView(R.layout.layout_empty)
    var imageEmpty : ImageView? = this.emptyLayout?.findViewById(R.id.image_empty)
    var text : TextView? = this.emptyLayout?.findViewById(R.id.text_tip)
    return this
}

/**
 * Same list setup as the NewsAdapter version for any Article adapter, without the empty view.
 */
fun BaseQuickAdapter<Article, BaseViewHolder>.setLayoutManager(
    context: Context,
    recyclerView: RecyclerView
): BaseQuickAdapter<Article, BaseViewHolder> {
    val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    linearLayoutManager.isAutoMeasureEnabled = true
    recyclerView.layoutManager = linearLayoutManager
    recyclerView.isNestedScrollingEnabled = false
    recyclerView.setHasFixedSize(true)
    recyclerView.isFocusable = false
    recyclerView.adapter = this
    return this
}

/**
 * @param orientation 1-纵向,0-横向
 */
fun RecyclerView.setDefaultManager(context: Context, orientation: Int = 1) {
    // orientation goes straight to LinearLayoutManager, where 1 is VERTICAL and 0 is HORIZONTAL.
    val linearLayoutManager = LinearLayoutManager(context, orientation, false)
    linearLayoutManager.isAutoMeasureEnabled = true
    this.layoutManager = linearLayoutManager
    this.isNestedScrollingEnabled = false
    this.setHasFixedSize(true)
    this.isFocusable = false
}

/**
 * @param tag 0-纵向线性,1-瀑布流,2-横向线性
 */
fun RecyclerView.setLayoutManager(
    context: Context,
    tag: Int = 0,
    count: Int
) {
    // Any other tag leaves the existing layout manager in place but still applies the flags below;
    // count is read only for the staggered grid, e.g. tag 1 with count 2 gives two vertical
    // columns.
    when (tag) { // 0代表纵向线性,1代表瀑布流,2代表横向线性
        0 -> this.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        1 -> this.layoutManager = StaggeredGridLayoutManager(count, StaggeredGridLayoutManager.VERTICAL)
        2 -> this.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }
    this.isNestedScrollingEnabled = false
    this.setHasFixedSize(true)
    this.isFocusable = false
}

/**获取图片指定位置的颜色值*/
fun Bitmap.getOnePixColor(index : Int) : Int {
    // Samples the diagonal point (index, index), so index must be below both width and height;
    // out-of-range or recycled bitmaps give 0. Rebuilding the color from its channels yields the
    // same ARGB value as pix.
    return if (this.width > index && this.height > index && !this.isRecycled) {
        val pix = this.getPixel(index, index)
        val a : Int = Color.alpha(pix)
        val r : Int = Color.red(pix)
        val g : Int = Color.green(pix)
        val b : Int = Color.blue(pix)
        Color.argb(a, r, g, b)
    } else {
        0
    }
}

/**获取图片指定位置的颜色值，返回像素是否偏亮色*/
fun Bitmap.pixColorIsLight(index: Int) : Boolean {
    return if (this.width > index && this.height > index && !this.isRecycled) {
        val pix = this.getPixel(index, index)
        val a : Int = Color.alpha(pix)
        val r : Int = Color.red(pix)
        val g : Int = Color.green(pix)
        val b : Int = Color.blue(pix)
        // Weighted luminance: e.g. r=g=b=200 gives 200, which reaches 192 and counts as light,
        // while pure red gives about 76. Alpha is read but not used, and a recycled or too-small
        // bitmap reports light.
        0.299 * r + 0.587 * g + 0.114 * b >= 192
    } else {
        true
    }
}

/**
 * 验证密码是否合法的拓展函数 --- 8到16位含大小写字母数字组合
 */
fun String.validatePwd() : Boolean {
    // Lookaheads require at least one uppercase letter, one lowercase letter and one digit, and
    // the whole string must be 8 to 16 characters: Abcdefg1 passes, abcdefg1 fails. The pattern is
    // compiled on every call.
    val pattern = Pattern.compile("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9]).{8,16}$")
    val matcher : Matcher = pattern.matcher(this)
    return matcher.matches()
}



fun Float.getDp(): Float {
    // Uses the system display metrics; e.g. 10f at density 2.0 gives 20f pixels.
    val metrics = Resources.getSystem().displayMetrics
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this,
        metrics
    )
}
