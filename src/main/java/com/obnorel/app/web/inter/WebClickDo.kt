/*
 * Declares the callbacks a web page host implements: opening pages, exposing AgentWeb, reporting
 * titles.
 */
package com.obnorel.app.web.inter

import com.just.agentweb.AgentWeb

interface WebClickDo {
    fun openNewPage(url: String): Boolean

    fun openOneSelf(url: String)

    fun getBaseWebView(): AgentWeb?

    fun receivedTitle(title: String?)
}
