/*
 * Loading dialog that can't be cancelled and shows a message in the inflated layout, on a
 * transparent window sized to its content.
 */
package com.obnorel.app.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.obnorel.app.R

class LoadingDialog(context: Context) : Dialog(context) {

    private val messageView: TextView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null)
        setContentView(view)
        messageView = view.findViewById(R.id.tv_message)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Neither the back key nor an outside touch dismisses it, so the caller must dismiss it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Returns the same dialog so the message can be set inline, for example before show().
     */
    fun setMessage(msg: String): LoadingDialog {
        messageView.text = msg
        return this
    }
}
