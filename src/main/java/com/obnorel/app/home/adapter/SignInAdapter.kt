/*
 * Shows a row of daily sign-in rewards, one per string item, and highlights one chosen day.
 * setCheck stores the chosen position and redraws every row, and convert then compares each row's
 * position with it.
 */
package com.obnorel.app.home.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.dependencies.Utils.Loger

class SignInAdapter(layoutid: Int,data:MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutid,data) {

    /**
     * Position of the highlighted day, or -1 when no day is highlighted.
     */
    var checkIndex=-1

    override fun convert(holder: BaseViewHolder, item: String) {

        // Each item must hold at least two comma-separated fields; the second field is shown as
        // the reward.
        val args = item.split(",")

        val textDay= holder.getView<TextView>(R.id.text_day)
        val textIntegral= holder.getView<TextView>(R.id.text_integral)
        val img= holder.getView<ImageView>(R.id.image)
        val parent= holder.getView<View>(R.id.parent)

        // The day number is the item's position plus one, found by searching for an equal string,
        // so duplicate strings share the first match's number.
        textDay.text="第${getItemPosition(item)+1}天"
        textIntegral.text="+${args[1]}"
        if (checkIndex==getItemPosition(item)){
            textDay.setTextColor(Color.parseColor("#ffffff"))
            textIntegral.setTextColor(Color.parseColor("#ffffff"))
        }else{
            textDay.setTextColor(Color.parseColor("#BBBBBB"))
            textIntegral.setTextColor(Color.parseColor("#BBBBBB"))
        }
        // The highlighted day is drawn in white text and disabled, while the other days are gray
        // and stay enabled.
        parent.isEnabled=checkIndex != getItemPosition(item)

    }

    fun setCheck(position:Int){
        Loger.e("123", "setCheck---------$position--------")
        this.checkIndex=position
        notifyDataSetChanged()
    }


}
