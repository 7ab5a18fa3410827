/*
 * Registers NewsNormalProvider's layout and binding, unchanged, as view type 3.
 */
package com.obnorel.app.home.adapter.itemtype

/**
 * 链接类型
 */
open class NewsLinkProvider(private var showBorder:Boolean):NewsNormalProvider(showBorder) {

    override val itemViewType: Int
        get() = 3
}
