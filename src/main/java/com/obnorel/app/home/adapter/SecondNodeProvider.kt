/*
 * Draws second-level column rows and handles their taps. A tap collapses the previously expanded
 * row when needed, expands the tapped one and reports it to childClick. The report carries the
 * row's offset under its parent and the parent's position.
 */
package com.obnorel.app.home.adapter

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnorel.app.R
import com.obnorel.app.home.bean.MultiLevelColumn
import com.obnorel.dependencies.Utils.Loger

class SecondNodeProvider(var childClick: ChildClick) : BaseNodeProvider() {

    /**
     * Adapter position of the last expanded row, or -1 before any tap.
     */
    var selectIndex=-1

    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_multilevel_1


    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        var item=data as MultiLevelColumn
        helper.setText(R.id.text_name,item.columnName)
        // An expanded row gets red text and a visible marker view; other rows get black text and
        // no marker.
        if (item.isExpanded){
            helper.setTextColor(R.id.text_name,context.resources.getColor(R.color.red))
            helper.setVisible(R.id.view, true)
        }else{
            helper.setTextColor(R.id.text_name,context.resources.getColor(R.color.black))
            helper.setVisible(R.id.view, false)
        }
    }

    override fun onClick(helper: BaseViewHolder, v: View, data: BaseNode, position: Int) {
        var temp=data as MultiLevelColumn
        var parent =getAdapter()?.findParentNode(data)
        if (parent==null) parent=-1
        Loger.e("123","====="+temp.columnName+"===="+temp.columnID+"===parent:"+parent+"===child:"+position+"====selectIndex:"+selectIndex)
        // Collapse the previously selected node unless it is the parent of this one
        if (selectIndex!=-1 && selectIndex!=position){
            // The bounds check skips a stored position that no longer fits the current data size.
            if (selectIndex<(getAdapter()?.data?.size?:0) && parent!=selectIndex){
                getAdapter()?.collapse(selectIndex)
                // Collapsing may remove rows above, so the parent position is looked up again.
                parent = getAdapter()?.findParentNode(data) ?: -1
            }

        }
        // The node's current position is looked up again, because collapsing may have shifted it;
        // the tapped position is used only when there is no adapter.
        val index = getAdapter()?.getItemPosition(temp) ?: position
        if (index<(getAdapter()?.data?.size?:0)){
            getAdapter()?.expand(index)
        }
        selectIndex=index
        // The first argument is the row's zero-based offset under its parent. For example, a
        // parent at 2 and a row at 5 give 5 - 2 - 1 = 2; with no parent (-1) the offset equals the
        // position.
        childClick?.onClick(index-parent-1,data,parent)

    }

}
