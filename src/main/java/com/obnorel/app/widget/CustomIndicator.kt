/*
 * Banner indicator that draws the current page as a wide rounded bar and every other page as a
 * dot. onMeasure sets the radii that onDraw later reads, so drawing relies on measuring first.
 * With one page or none, both methods return right after the base call.
 */
package com.obnorel.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet

import com.youth.banner.indicator.BaseIndicator

class CustomIndicator @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseIndicator(context, attrs, defStyleAttr) {

    private var mNormalRadius = 0
    private var mSelectedRadius = 0
    private var maxRadius = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (config.indicatorSize <= 1) return
        mNormalRadius = config.normalWidth / 2
        mSelectedRadius = config.selectedWidth / 2
        maxRadius = Math.max(mSelectedRadius, mNormalRadius)
        // Example: 3 pages, normalWidth 10, selectedWidth 20 and space 5 give 2*10 + 2*20 + 2*5 =
        // 70 wide and max(10, 40) = 40 high.
        val width =
            ((config.indicatorSize - 1) * config.normalWidth + 2 * config.selectedWidth + (config.indicatorSize - 1)
                    * config.indicatorSpace)
        val height = Math.max(config.normalWidth, config.selectedWidth * 2)
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (config.indicatorSize <= 1) return
        var left = 0f
        for (i in 0 until config.indicatorSize) {
            mPaint.color = if (config.currentPosition == i) config.selectedColor else config.normalColor
            val width = if (config.currentPosition == i) config.selectedWidth * 2 else config.normalWidth
            val radius = if (config.currentPosition == i) mSelectedRadius else mNormalRadius
            if (config.currentPosition == i) { //画线性指示器
                val space = 10f //内缩进
                // Vertically the bar runs from maxRadius - mNormalRadius to twice mNormalRadius,
                // which is 5 to 10 with the example widths. The inset rectangle and the rounded
                // one share the paint, so they merge into one shape.
                canvas.drawRect(RectF(left + space, maxRadius.toFloat() - mNormalRadius, left + 2 * config.selectedWidth - space, (mNormalRadius * 2).toFloat()), mPaint)
                //外缩进
                 canvas.drawRoundRect(RectF(left, maxRadius.toFloat() - mNormalRadius, left + 2 * config.selectedWidth, (mNormalRadius * 2).toFloat()), 10F, 10F ,mPaint)
            } else { //画圆点指示器
                canvas.drawCircle(left + radius.toFloat(), maxRadius.toFloat(), radius.toFloat(), mPaint)
            }
            left += (width + config.indicatorSpace).toFloat()
        }
    }

}
