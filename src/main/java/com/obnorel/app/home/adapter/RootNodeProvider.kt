/*
 * Draws the top-level rows of a two-level column list and expands or collapses them on tap. It
 * keeps the position of the open root so that only one root stays expanded at a time.
 */
package com.obnorel.app.home.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.home.bean.MultiLevelColumn

class RootNodeProvider : BaseNodeProvider() {

    /**
     * Position of the currently expanded root, or -1 when none is open.
     */
    var selectIndex=-1

    /**
     * Rows of item type 0 are drawn and clicked through this provider.
     */
    override val itemViewType: Int
        get() =0

    override val layoutId: Int
        get() = R.layout.item_multilevel

    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        var item=data as MultiLevelColumn
        var mColumnBean=item.column
        helper.setText(R.id.text_name,mColumnBean?.columnName)
        var image=helper.getViewOrNull<ImageView>(R.id.image)
        var line=helper.getViewOrNull<View>(R.id.text_name)
        // An expanded root shows the down arrow on a white name background; a collapsed root shows
        // the right arrow on gray.
        if (item.isExpanded){
            image?.setImageResource(R.drawable.down)
            line?.setBackgroundColor(Color.WHITE)
        }else{
            image?.setImageResource(R.drawable.right)
            line?.setBackgroundColor(context.resources.getColor(R.color.gray))
        }
    }


    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        // A second click on the selected root collapses it, otherwise it expands and the others collapse
        if (selectIndex ==position){
            selectIndex=-1
            // Collapsing also closes the root's children, and the -1 reset makes the next tap on
            // this row expand it again.
            getAdapter()?.collapseAndChild(position)

        }else{
            selectIndex=position
            getAdapter()!!.expandAndCollapseOther(position)
        }


    }
}
