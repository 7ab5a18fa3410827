/*
 * An image view whose height is always its measured width divided by a ratio, ignoring the height
 * spec. The ratio starts at 1, is replaced by a float parsed from a string resource, then by the
 * ratio attribute if set, and finally by the third constructor argument when that constructor is
 * used. setRatio changes it afterwards and re-measures.
 */
package com.obnorel.dependencies.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.obnorel.dependencies.R;
import com.obnorel.dependencies.Utils.Loger;

public class SelfadaptionImageView extends AppCompatImageView {

    private static final String TAG = "SelfadaptionImageView";
    private float ratio = 1;

    public SelfadaptionImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomAttributes(context, attrs);
    }

    public SelfadaptionImageView(Context context, AttributeSet attrs, float ratio) {
        super(context, attrs);
        setCustomAttributes(context, attrs);
        // Assigned after setCustomAttributes, so this argument overrides both the resource default
        // and the XML attribute.
        this.ratio = ratio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MeasureSpec.toString(widthMeasureSpec);
        MeasureSpec.toString(heightMeasureSpec);
        int spec_width_size = MeasureSpec.getSize(widthMeasureSpec);
        // e.g. width 400 with ratio 2 gives height 200.
        int spec_height_size = (int) (spec_width_size / ratio);
        int spec_height_mode = MeasureSpec.getMode(heightMeasureSpec);
        int spec_width_mode = MeasureSpec.getMode(widthMeasureSpec);
        MeasureSpec.toString(spec_width_mode);
        MeasureSpec.toString(spec_height_size);
        setMeasuredDimension(spec_width_size, spec_height_size);

    }


    private void setCustomAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SelfAdaptImageview);
        // If this string does not parse as a float, the catch logs it and ratio keeps its earlier
        // value of 1.
        String ratioString = getResources().getString(R.string.nomal_small_image_ratio);
        try {
            ratio = Float.valueOf(ratioString);
        } catch (Exception e) {
            Loger.i(TAG, "当前配置的默认宽高比不正确，无法转换为浮点数");
        }
        // The parsed resource value is only the default; an explicit ratio attribute replaces it.
        ratio = a.getFloat(R.styleable.SelfAdaptImageview_ratio, ratio);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
        invalidate();
    }

}
