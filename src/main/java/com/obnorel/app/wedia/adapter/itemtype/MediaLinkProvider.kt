/*
 * Same layout and binding as MediaNormalProvider, registered under view type 3.
 */
package com.obnorel.app.wedia.adapter.itemtype

open class MediaLinkProvider : MediaNormalProvider() {
    override val itemViewType: Int
        get() = 3
}
