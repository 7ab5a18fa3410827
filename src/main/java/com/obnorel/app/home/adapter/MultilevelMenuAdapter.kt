package com.obnorel.app.home.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.obnorel.app.home.bean.MultiLevelColumn

class MultilevelMenuAdapter(callBack: ChildClick) : BaseNodeAdapter() {

    // Columns with children use the root provider (0), leaf columns the second-level one (1)
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        // Every node must be a MultiLevelColumn, or the cast throws.
        return if ((data[position] as MultiLevelColumn).columns.isNullOrEmpty()) 1 else 0
    }

    init {
        // Root rows span the full width; leaf clicks go to callBack through the second-level
        // provider.
        addFullSpanNodeProvider(RootNodeProvider())
        addNodeProvider(SecondNodeProvider(callBack))
    }

}
