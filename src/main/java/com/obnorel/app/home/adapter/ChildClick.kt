/*
 * Click callback that receives an index, a BaseNode and an integer parentNode.
 */
package com.obnorel.app.home.adapter

import com.chad.library.adapter.base.entity.node.BaseNode

interface ChildClick {
  fun onClick(index: Int,node: BaseNode,parentNode: Int)
}
