/*
 * Holds a TextView and its box for the sticker that draws it.
 */
package com.cydarex.demo.ui.custom;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.widget.TextView;

/**
 * One text box of a StickerTextView: the TextView painted into the sticker's bitmap at the box's
 * place in bitmap coordinates.
 */
public class TextViewItem {

    private final TextView textView;
    /**
     * The caller's RectF itself is kept, not a copy, so moving the box through either reference
     * changes it for both.
     */
    private final RectF mOriginTextRect;

    /**
     * canvas, horizontal, wordsLimit and the sticker are not used to paint; the sticker translates
     * its own canvas to the box and draws the TextView there.
     */
    public TextViewItem(TextView textView, Canvas canvas, boolean horizontal, RectF originTextRect, int wordsLimit,
                        StickerTextView stickerTextView) {
        this.textView = textView;
        this.mOriginTextRect = originTextRect;
    }

    public TextView getTextView() {
        return textView;
    }

    /**
     * Returns that same object, so callers can change the box in place.
     */
    public RectF getmOriginTextRect() {
        return mOriginTextRect;
    }
}
