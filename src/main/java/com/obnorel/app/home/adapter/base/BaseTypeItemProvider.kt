/*
 * Base for list item providers that tint shared views with the app theme color. Each lookup uses
 * getViewOrNull, so a layout that lacks a view simply skips that step. Subclasses call
 * super.convert before binding their own fields. showBottomView toggles an optional bottom view.
 */
package com.obnorel.app.home.adapter.base

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.app.model.AppThemeModel

/**
 *
 * 其他类型视图提供者
 */
abstract class BaseTypeItemProvider<Article>(showBorder:Boolean=true):BaseItemProvider<Article>() {

    var cid=0
    var showHomeLogo=false
    /**
     * Public settings that callers can set on a provider; the shown code in this class does not
     * read them.
     */
    var listType=-1

    override fun convert(helper: BaseViewHolder, item: Article) {
        val imgBroadcast=helper.getViewOrNull<ImageView>(R.id.img_broadcast)
        imgBroadcast?.setBackgroundColor(AppThemeModel.getThemeColor())

        val textPlay=helper.getViewOrNull<TextView>(R.id.text_play)
        textPlay?.setTextColor(AppThemeModel.getThemeColor())
        val viewTitle=helper.getViewOrNull<View>(R.id.view_title)
        viewTitle?.let {
            // This view gets a theme-colored stroke from AppThemeModel instead of a flat
            // background color.
            AppThemeModel.setStroke(it)
        }

        val mediaView=helper.getViewOrNull<View>(R.id.media_recommend_view)
        mediaView?.setBackgroundColor(AppThemeModel.getThemeColor())
    }

    fun showBottomView(helper: BaseViewHolder,show:Boolean){
        val view=helper.getViewOrNull<View>(R.id.view_bottom)
        view?.let {
            // INVISIBLE keeps the view's space in the layout, so the row height stays the same
            // whether or not it is shown.
            it.visibility=if(show) View.VISIBLE else View.INVISIBLE
        }
    }

}
