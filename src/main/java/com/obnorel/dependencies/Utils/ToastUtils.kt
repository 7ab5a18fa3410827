package com.obnorel.dependencies.Utils

import android.content.Context
import android.widget.Toast
import com.obnorel.dependencies.Base.BaseApp

/**
 * Keeps one Toast for the whole process. The first call creates it from the application context.
 * Later calls reuse it with new text and duration, so the context passed to those calls is not
 * used.
 */
object ToastUtils {
    private var toast: Toast? = null

    @JvmStatic
    fun showShort(message: String?) {
        // Uses BaseApp.app as the context, so it works without an Activity.
        show(BaseApp.app, message, Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun showShort(context: Context, message: String?) {
        show(context, message, Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun showLong(context: Context, message: String?) {
        show(context, message, Toast.LENGTH_LONG)
    }

    private fun show(context: Context, message: String?, duration: Int) {
        // 没有 Toast 实例时创建，否则复用并更新文本和时长
        if (toast == null) {
            toast = Toast.makeText(context.applicationContext, message, duration)
        } else {
            toast?.setText(message)
            toast?.setDuration(duration)
        }
        // 显示 Toast
        toast?.show()
    }

    fun cancel() {
        if (toast != null) {
            // The reference is kept after cancelling, so the next show reuses this Toast.
            toast?.cancel()
        }
    }
}
