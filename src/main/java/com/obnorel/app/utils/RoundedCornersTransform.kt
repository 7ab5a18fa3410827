/*
 * Crops a Glide bitmap to the aspect ratio of the requested output size and draws it with rounded
 * corners. Each corner can be left square. transform centers the crop with a translated
 * BitmapShader and draws a rounded rectangle into a pooled ARGB_8888 bitmap. It then paints the
 * image back into the chosen corners with plain rectangles. equals, hashCode and
 * updateDiskCacheKey all use the radius and the four flags, so transforms with the same settings
 * share cache entries.
 */
package com.obnorel.app.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource

import java.security.MessageDigest

class RoundedCornersTransform(
    context: Context?,
    radius: Float,
    var leftTop: Boolean = true,
    var rightTop: Boolean = true,
    var leftBottom: Boolean = true,
    var rightBottom: Boolean = true
) :
    Transformation<Bitmap> {
    /**
     * Taken from Glide in init, so a null context fails at construction time rather than in
     * transform.
     */
    private val mBitmapPool: BitmapPool
    private val mRadius = radius

    /**
     * Runtime class name, so a subclass gets its own hash and disk key prefix; its bytes are
     * computed once for updateDiskCacheKey.
     */
    private val id=javaClass.name
    private val idBytes=id.toByteArray()
    override fun transform(
        context: Context,
        resource: Resource<Bitmap>,
        outWidth: Int,
        outHeight: Int
    ): Resource<Bitmap> {
        val source = resource.get()
        var width: Int
        var height: Int
        // Crop the source to the aspect ratio of the requested output size
        if (outWidth > outHeight) {
            width = source.width
            // Dividing by a Float avoids integer division. For example, a 800x600 source with a
            // 200x100 output gives 800 * 0.5 = 400, so the crop is 800x400.
            height = (source.width * (outHeight / outWidth.toFloat())).toInt()
            // The crop would be taller than the source, so fit the height instead and derive the
            // width from it.
            if (height > source.height) {
                height = source.height
                width = (source.height * (outWidth / outHeight.toFloat())).toInt()
            }
        } else if (outWidth < outHeight) {
            height = source.height
            width = (source.height * (outWidth / outHeight.toFloat())).toInt()
            if (width > source.width) {
                width = source.width
                height = (source.width * (outHeight / outWidth.toFloat())).toInt()
            }
        } else {
            // For a square output the crop is the shorter side of the source.
            width = minOf(source.width, source.height)
            height = width
        }
        // Radius times crop height over output height, e.g. 500 / 200 = 2.5. It is both the corner
        // radius and the size of the square corner patches.
        val bmpRatio = height.toFloat() / outHeight * mRadius
        val result = mBitmapPool[width, height, Bitmap.Config.ARGB_8888]
        val canvas = Canvas(result)
        val paint = Paint()
        val shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // Half the leftover margin on each axis. In the 800x400 example this is 0 and 100, so the
        // shader shifts up by 100 and the crop shows the middle rows.
        val width2 = (source.width - width) / 2
        val height2 = (source.height - height) / 2
        if (width2 != 0 || height2 != 0) {
            val matrix = Matrix()
            matrix.setTranslate((-width2).toFloat(), (-height2).toFloat())
            shader.setLocalMatrix(matrix)
        }
        paint.shader = shader
        paint.isAntiAlias = true
        val rectF = RectF(
            0f,
            0f,
            canvas.width.toFloat(),
            canvas.height.toFloat()
        )
        canvas.drawRoundRect(rectF, bmpRatio, bmpRatio, paint)
        // Corners that should stay square are painted over with plain rectangles
        if (!leftTop) {
            // The paint still carries the image shader, so each rectangle fills its corner with
            // image pixels, covering the curve drawn by drawRoundRect.
            canvas.drawRect(0f, 0f, bmpRatio, bmpRatio, paint)
        }
        if (!rightTop) {
            canvas.drawRect(canvas.width - bmpRatio, 0f, canvas.width.toFloat(), bmpRatio, paint)
        }
        if (!leftBottom) {
            canvas.drawRect(0f, canvas.height - bmpRatio, bmpRatio, canvas.height.toFloat(), paint)
        }
        if (!rightBottom) {
            canvas.drawRect(
                canvas.width - bmpRatio,
                canvas.height - bmpRatio,
                canvas.width.toFloat(),
                canvas.height.toFloat(),
                paint
            )
        }
        // !! turns a null resource into an exception instead of returning null to Glide.
        return BitmapResource.obtain(
            result, mBitmapPool
        )!!
    }

    /**
     * Equality, hash and disk cache key depend on the class, the radius and the corner flags.
     */
    override fun equals(other: Any?): Boolean {
        return other is RoundedCornersTransform && other.mRadius == mRadius &&
            other.leftTop == leftTop && other.rightTop == rightTop &&
            other.leftBottom == leftBottom && other.rightBottom == rightBottom
    }

    override fun hashCode(): Int {
        return "$id$mRadius$leftTop$rightTop$leftBottom$rightBottom".hashCode()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(idBytes)
        messageDigest.update("$mRadius$leftTop$rightTop$leftBottom$rightBottom".toByteArray())
    }

    init {
        mBitmapPool = Glide.get(context!!).bitmapPool
    }
}
