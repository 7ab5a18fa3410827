/*
 * Exposes two methods to JavaScript running in a WebView; each passes its string argument
 * unchanged to ImageSaver.saveImage along with the context.
 */
package com.obnorel.app.utils.web

import android.content.Context
import android.webkit.JavascriptInterface
import androidx.appcompat.app.AppCompatActivity
import com.obnorel.app.utils.ImageSaver
import com.obnorel.dependencies.Utils.Loger

class AndroidInterface (private val context: Context) {

    @JavascriptInterface
    fun longPress_save_image(base64: String) {
        Loger.e("123","longPress_save_image=====================${base64}")
        // Precondition: the context given to the constructor must be an AppCompatActivity, or this
        // cast throws ClassCastException.
        ImageSaver.saveImage(context as AppCompatActivity, base64)
    }

    @JavascriptInterface
    fun longPress_save_image_url(url: String) {
        ImageSaver.saveImage(context as AppCompatActivity, url)
    }
}
