/*
 * Reports a child-view click inside a BaseQuickAdapter list with position, item and event code.
 */
package com.obnorel.app.home.listener

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

interface AdapterClickChildViewListener<T> {
    fun onClick(adapter: BaseQuickAdapter<T, BaseViewHolder>, position: Int, article: T, event: Int)
}
