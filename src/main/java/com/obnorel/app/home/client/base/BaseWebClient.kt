package com.obnorel.app.home.client.base

import com.just.agentweb.WebViewClient

/**
 * Empty base over the AgentWeb WebViewClient, so subclasses inherit its default behaviour.
 */
open class BaseWebClient : WebViewClient() {
}
