/*
 * Relays each page title to a WebClickDo callback and applies the user's stored font size once a
 * page has fully loaded. It also logs console messages from the page.
 */
package com.obnorel.app.home.client

import android.webkit.ConsoleMessage
import android.webkit.WebView
import com.just.agentweb.WebChromeClient
import com.obnorel.app.app.AppCache
import com.obnorel.app.web.inter.WebClickDo
import com.obnorel.dependencies.Utils.Loger

class CustomWebChromeClient (private var webClickDo: WebClickDo): WebChromeClient() {

    val allFontSize: Array<String> = arrayOf("sm", "md", "lg", "hg")

    override fun onReceivedTitle(view: WebView?, title: String?) {
        webClickDo.receivedTitle(title)
        super.onReceivedTitle(view, title)
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (newProgress == 100) {
            // AppCache.contentFontSize indexes allFontSize and must stay between 0 and 3; for
            // example, 2 runs the page's zoomFont('lg').
            view?.loadUrl("javascript:zoomFont('${allFontSize[AppCache.contentFontSize]}')")
        }
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        // The log line holds the source line, the text, the source id and the message level in
        // brackets.
        Loger.e(
            "WebConsole", "Line " + consoleMessage?.lineNumber() + " : " +
                    consoleMessage?.message() + " (" + consoleMessage?.sourceId() + ") [" + consoleMessage?.messageLevel() + "]"
        )
        return super.onConsoleMessage(consoleMessage)
    }
}
