// Stand-in for AgentWeb's com.just.agentweb.WebViewClient, which no registry serves: the framework
// client, reporting a main page that fails to load to the UI controller given to AgentWeb.
package com.just.agentweb;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {
    AgentWebUIControllerImplBase uiController;

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (uiController != null && request.isForMainFrame()) {
            uiController.onMainFrameError(view, error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl().toString());
        }
    }
}
