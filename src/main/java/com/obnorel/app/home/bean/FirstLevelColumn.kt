/*
 * Holds one column together with its list of child columns.
 */
package com.obnorel.app.home.bean

import java.io.Serializable

/**
 * 栏目层级结构嵌套
 *
 */

class FirstLevelColumn : Serializable {
    var column : ColumnBean?=null
    var columns : ArrayList<ColumnBean>?=null

}
