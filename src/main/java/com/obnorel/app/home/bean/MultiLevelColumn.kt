/*
 * Tree node for a nested column hierarchy used with expandable node adapters; every node starts
 * collapsed, and its nested columns serve as children.
 */
package com.obnorel.app.home.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import java.io.Serializable

/**
 * 栏目层级结构嵌套
 *
 */

class MultiLevelColumn : BaseExpandNode(), Serializable {
    var msg: String? =null
    var success : Boolean = false
    var columnName : String? =null
    var columnID : Int =0
    var columns : ArrayList<MultiLevelColumn>? =null
    var column : ColumnBean? =null

    init {
       isExpanded = false
    }

    /**
     * Returns a new ArrayList on each read, or null when columns is null.
     */
    override val childNode: ArrayList<BaseNode>?
        get() = columns?.map { it as BaseNode }?.let { ArrayList(it) }
}
