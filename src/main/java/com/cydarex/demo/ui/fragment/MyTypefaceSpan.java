/*
 * Applies a ready Typeface to text by setting it on the paint for both drawing and measuring.
 */
package com.cydarex.demo.ui.fragment;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * A TypefaceSpan that draws and measures with the given Typeface instead of looking the family up
 * by name.
 */
public class MyTypefaceSpan extends TypefaceSpan {

    private final Typeface newType;

    public MyTypefaceSpan(String family, Typeface type) {
        super(family);
        newType = type;
    }

    /**
     * Measuring and drawing set the same face, so text is measured exactly as wide as it is drawn.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setTypeface(newType);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(newType);
    }
}
