/*
 * An image view that can clip its drawing to a rounded rectangle with a separate radius per
 * corner, and can derive its height from its width. Corner radii and the width-to-height ratio are
 * read from XML attributes once, in init. onLayout caches the view size that onDraw uses to build
 * the clip path. When the ratio is non-zero, onMeasure sets the height to width divided by ratio.
 * setRatio changes the ratio later and triggers a new measure and redraw.
 */
package com.obnorel.dependencies.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.obnorel.dependencies.R;

public class CustomFourCornerRoundImageView extends AppCompatImageView {
    /**
     * Per-corner radii in pixels, read as plain floats from attributes; after init, a value of
     * zero has been replaced by allRadius.
     */
    private       float leftTopRadius;
    private       float leftBottomRadius;
    private       float rightTopRadius;
    private       float rightBottomRadius;
    private float allRadius;
    private float ratio;
    /**
     * Size cached in onLayout; both stay 0 until the first layout, so any draw before then skips
     * clipping.
     */
    private       int    mViewWidth;
    private       int    mViewHeight;
    private float defaultRadius = 0.0f;

    /**
     * Only the two-argument constructor calls init, so radii and ratio stay 0 here: no clipping
     * and default measuring.
     */
    public CustomFourCornerRoundImageView(Context context) {
        super(context);
    }

    public CustomFourCornerRoundImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomFourCornerRoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getRatio() {
        return ratio;
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomFourCornerStyle);

        //左上
        leftTopRadius = typedArray.getFloat(R
                .styleable
                .CustomFourCornerStyle_leftTopRadius, 0f);

        //左下
        leftBottomRadius = typedArray.getFloat(R
                .styleable
                .CustomFourCornerStyle_leftBottomRadius, 0f);

        //右上
        rightTopRadius = typedArray.getFloat(R
                .styleable
                .CustomFourCornerStyle_rightTopRadius, 0f);

        //右下
        rightBottomRadius = typedArray.getFloat(R
                .styleable
                .CustomFourCornerStyle_rightBottomRadius, 0f);

        // customradius is the fallback for any corner left at zero; fourconer_ratio set to 0 (the
        // default) turns off ratio-based sizing.
        allRadius = typedArray.getFloat(R.styleable.CustomFourCornerStyle_customradius, 0f);
        ratio = typedArray.getFloat(R.styleable.CustomFourCornerStyle_fourconer_ratio, 0f);
        // A per-corner value equal to 0 cannot force a square corner while customradius is set,
        // e.g. customradius 20 and leftTopRadius 0 gives 20, while rightTopRadius 8 stays 8.
        if (leftTopRadius == defaultRadius) {
            leftTopRadius = allRadius;
        }
        if (rightTopRadius == defaultRadius) {
            rightTopRadius = allRadius;
        }
        if (leftBottomRadius == defaultRadius) {
            leftBottomRadius = allRadius;
        }
        if (rightBottomRadius == defaultRadius) {
            rightBottomRadius = allRadius;
        }
        typedArray.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mViewWidth = getWidth();
        mViewHeight = getHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A zero ratio keeps normal ImageView measuring.
        if (ratio == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        MeasureSpec.toString(widthMeasureSpec);
        MeasureSpec.toString(heightMeasureSpec);
        int         spec_width_size = MeasureSpec.getSize(widthMeasureSpec);
        // Height follows width alone, ignoring the height spec and its mode, e.g. width 300 and
        // ratio 1.5 gives 200; the int cast truncates fractions.
        int         spec_height_size = (int)(spec_width_size / ratio);
        int         spec_height_mode = MeasureSpec.getMode(heightMeasureSpec);
        int         spec_width_mode = MeasureSpec.getMode(widthMeasureSpec);
        MeasureSpec.toString(spec_width_mode);
        MeasureSpec.toString(spec_height_size);
        setMeasuredDimension(spec_width_size, spec_height_size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float maxTopRadius = Math.max(leftTopRadius, rightTopRadius);
        float maxBottomRadius = Math.max(leftBottomRadius, rightBottomRadius);
        float maxLeftRadius = Math.max(leftTopRadius, leftBottomRadius);
        float maxRightRadius = Math.max(rightTopRadius, rightBottomRadius);
        float maxHorizontalRadius = Math.max(maxTopRadius, maxBottomRadius);
        float maxVerticalRadius = Math.max(maxLeftRadius, maxRightRadius);

        // Clipping is done only when the width exceeds the largest radius and the height exceeds
        // the largest radius, so oversized radii or an unlaid-out view draw unclipped.
        if (mViewWidth > maxHorizontalRadius && mViewHeight > maxVerticalRadius) {
            // clip the view to a path with rounded corners
            Path path = new Path();
            // Each corner is a quadratic curve whose control point is the corner itself, not a
            // circular arc; with a 100x100 view and all radii 10 the path runs (10,0) to (90,0),
            // curves to (100,10), and so on clockwise.
            path.moveTo(leftTopRadius, 0);
            path.lineTo(mViewWidth - rightTopRadius, 0);
            path.quadTo(mViewWidth, 0, mViewWidth, rightTopRadius);
            path.lineTo(mViewWidth, mViewHeight - rightBottomRadius);
            path.quadTo(mViewWidth, mViewHeight, mViewWidth - rightBottomRadius, mViewHeight);
            path.lineTo(leftBottomRadius, mViewHeight);
            path.quadTo(0, mViewHeight, 0, mViewHeight - leftBottomRadius);
            path.lineTo(0, leftTopRadius);
            path.quadTo(0, 0, leftTopRadius, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    /**
     * requestLayout makes onMeasure run again with the new ratio, and invalidate redraws with the
     * new size.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
        invalidate();
    }
}
