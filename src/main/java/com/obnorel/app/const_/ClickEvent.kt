/*
 * Integer codes for the like, collect, comment and share interactions.
 */
package com.obnorel.app.const_

object ClickEvent {
    const val LIKE = 0
    const val COMMENT = 2
    const val COLLECT = 1
    const val SHARE = 3
}
