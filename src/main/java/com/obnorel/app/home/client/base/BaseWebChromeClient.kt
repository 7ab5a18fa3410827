/*
 * Abstract AgentWeb WebChromeClient base that adds no behavior of its own.
 */
package com.obnorel.app.home.client.base

import com.just.agentweb.WebChromeClient

abstract class BaseWebChromeClient: WebChromeClient() {
}
