/*
 * Same layout and binding as MediaNormalProvider, registered under view type 1.
 */
package com.obnorel.app.wedia.adapter.itemtype

open class MediaImageProvider : MediaNormalProvider() {
    override val itemViewType: Int
        get() = 1
}
