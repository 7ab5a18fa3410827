/*
 * Declares collect, like, comment, share and current-URL actions for displayed content.
 */
package com.obnorel.app.home.interface_

interface CommentLikeFavorities {
    fun collect(collectOrCancel: Boolean)
    fun like()
    fun comment(parentID:Int,content:String)
    fun share()

    fun getCurrentUrl():String
}
