/*
 * Shows a list of themes and colors the selected row red and all others black. With no saved
 * theme, row 0 starts selected. Otherwise, the first bound row whose code equals the saved theme's
 * "code" entry becomes selected. setSelectIndex replaces the selection and redraws every row.
 */
package com.obnorel.app.home.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.app.model.AppThemeModel
import com.obnorel.app.splash.bean.ThemeBean

/**
 * 功能：切换主题适配器
 */
class ThemeAdapter : BaseQuickAdapter<ThemeBean, BaseViewHolder>(R.layout.item_theme) {

    private var theme= AppThemeModel.getTheme()

    /**
     * -1 means the selection is still unresolved, so convert keeps comparing rows against the
     * saved theme until one matches.
     */
    private var currentIndex=-1

    init {
        if(theme==null){
            currentIndex=0
        }
    }

    override fun convert(holder: BaseViewHolder, item: ThemeBean) {
        if(currentIndex==-1){
            theme?.let {
                // The saved theme is read by key, and its value is turned into a string before
                // comparing it with the item's code.
                if(it["code"].toString()==item.code){
                    currentIndex=holder.layoutPosition
                }
            }
        }
        val tv=holder.getView<TextView>(R.id.text_theme)
        if(currentIndex==holder.layoutPosition){
            tv.setTextColor(context.resources.getColor(R.color.red))
        }else{
            tv.setTextColor(context.resources.getColor(R.color.black))
        }
        tv.text=item.name
    }

    fun setSelectIndex(index:Int){
        this.currentIndex=index
        notifyDataSetChanged()
    }
}
