/*
 * Loads the app's bundled font resource once, keeps it in a map keyed by a file name, and derives
 * a bold variant from it.
 */
package com.obnorel.app.utils

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.obnorel.app.R
import com.obnorel.app.app.Myapp

/**
 * APP字体库
 */
object AppFontUtils {

    private val fontCache = HashMap<String, Typeface?>()
    private var fontFileName = "yh.TTF"

    fun getTypeface(): Typeface? {
        var typeface = fontCache[fontFileName]
        if (typeface == null) {
            try {
                typeface = ResourcesCompat.getFont(Myapp.app, R.font.yh)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A failed load stores null, which the null check above treats as missing, so the next
            // call tries again.
            fontCache[fontFileName] = typeface
        }
        return typeface
    }

    /**
     * 获取加粗类型
     */
    fun getFontAndBoldTypeFace(): Typeface {
        return Typeface.create(getTypeface(), Typeface.BOLD)
    }

}
