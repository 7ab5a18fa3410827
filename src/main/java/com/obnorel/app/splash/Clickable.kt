/*
 * Clicks go to the given listener, and the span styles itself. The link text shows in
 * home_tab_color, without ClickableSpan's default underline.
 */
package com.obnorel.app.splash

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.obnorel.app.R

/**
 * 隐私弹窗中可点击的文字链接
 */
class Clickable(private val mListener: View.OnClickListener, private val context: Context) : ClickableSpan() {

    override fun onClick(widget: View) {
        mListener.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The colour is looked up each time the span is drawn.
        ds.color = ContextCompat.getColor(context, R.color.home_tab_color)
        ds.isUnderlineText = false
    }
}
