/*
 * Typed key/value arguments for a fragment, which ArgsToBundle turns into a Bundle. Because the
 * class is sealed, that when must list every subtype.
 */
package com.obnorel.app.bean

import com.obnorel.app.home.bean.ColumnBean

sealed class  FragmentArgs {
    data class StringArg(val key:String, val value:String) : FragmentArgs()
    data class IntArg(val key: String, val value: Int) : FragmentArgs()
    data class BooleanArg(val key: String, val value:Boolean) : FragmentArgs()
    data class ColumnBeanArg(val key: String, val value:ColumnBean) : FragmentArgs()
}
