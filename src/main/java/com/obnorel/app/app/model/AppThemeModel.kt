/*
 * Resolves the app theme color from a map taken from AppCache.themeData, using the fallback
 * "#E11F10" while no map exists. Helpers then apply that color to views: they tint a background,
 * recolor a GradientDrawable stroke, or build a text color state list. Each helper calls
 * getThemeColor on every use, so a theme that loads later shows on the next call. appThemeModel
 * and liveCommentNum are shared LiveData holders for observers.
 */
package com.obnorel.app.app.model

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.obnorel.app.app.AppCache

object AppThemeModel {


    var appThemeModel: MutableLiveData<Map<String, Any>> = MutableLiveData<Map<String, Any>>()
    var liveCommentNum: MutableLiveData<Int> = MutableLiveData()

    var themeData: Map<String, Any>? = null

    /**
     * AppCache is read again only while themeData is null. Once it is set, later changes in
     * AppCache are not picked up unless themeData is reset.
     */
    fun getTheme(): Map<String, Any>? {
        if (themeData == null) {
            themeData = AppCache.themeData
        }
        return themeData
    }

    fun getThemeColorString(): String {
        // The default is used only when the whole map is null, not when the "themeColor" key is
        // absent.
        val from = getTheme() ?: return "#E11F10"
        return from["themeColor"].toString()
    }

    fun getThemeColor(): Int {
        val from = getTheme() ?: return Color.parseColor("#E11F10")
        return Color.parseColor(from["themeColor"].toString())
    }



    //=====================================================================================================================
    //======================================View视图=======================================================================
    //=====================================================================================================================

    /**
     * 对带背景色的view设置色值 更换主题色
     */
    fun setDrawable(view: View) {
        // SRC_IN keeps the drawable's alpha shape and replaces its pixels with the theme color, so
        // a rounded background stays rounded.
        val backgroundDrawable = view.background
        backgroundDrawable.colorFilter =
            PorterDuffColorFilter(getThemeColor(), PorterDuff.Mode.SRC_IN)
        view.background = backgroundDrawable
    }


    fun setStroke(view: View, storkeSize: Int = 10) {
        // The background must be a GradientDrawable, such as a shape drawable, or this cast throws
        // a ClassCastException. storkeSize is passed to setStroke as a width in pixels.
        val gd: GradientDrawable =
            view.background as GradientDrawable
        gd.setStroke(storkeSize, getThemeColor())
        view.invalidate()
    }

    //=====================================================================================================================
    //======================================TextView样式=======================================================================
    //=====================================================================================================================
    fun setTextSelectColor(view: TextView) {
        val colors = intArrayOf(getThemeColor(), Color.parseColor("#C5C5C5"))
        // States are matched in order. A disabled view matches -state_enabled and gets the theme
        // color, while an enabled view gets gray "#C5C5C5".
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_enabled)
        )
        view.setTextColor(ColorStateList(states, colors))
    }


}
