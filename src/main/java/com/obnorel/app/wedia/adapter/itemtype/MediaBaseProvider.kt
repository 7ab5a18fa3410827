/*
 * Base provider that tints the broadcast icon background and the play label text with the current
 * theme color, then hands off to BaseTypeItemProvider.convert. Either view may be absent from a
 * layout, and getViewOrNull lets it be skipped.
 */
package com.obnorel.app.wedia.adapter.itemtype

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.app.model.AppThemeModel
import com.obnorel.app.home.adapter.base.BaseTypeItemProvider

abstract class MediaBaseProvider<T> : BaseTypeItemProvider<T>() {
    override fun convert(helper: BaseViewHolder, item: T) {
        val broadcastIcon = helper.getViewOrNull<ImageView>(R.id.img_broadcast)
        broadcastIcon?.setBackgroundColor(AppThemeModel.getThemeColor())
        val gotoPlay = helper.getViewOrNull<TextView>(R.id.text_play)
        gotoPlay?.setTextColor(AppThemeModel.getThemeColor())
        // Subclasses call super.convert first, so this tinting runs before their own binding work.
        super.convert(helper, item)
    }
}
