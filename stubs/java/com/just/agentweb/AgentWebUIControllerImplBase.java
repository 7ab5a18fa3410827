// Stand-in for AgentWeb's AgentWebUIControllerImplBase, which no registry serves: the UI hooks that
// AgentWeb calls. The stand-in calls onMainFrameError when the main page fails to load and has no
// messages of its own to show.
package com.just.agentweb;

import android.webkit.WebView;

public class AgentWebUIControllerImplBase {
    public void onMainFrameError(WebView view, int errorCode, String description, String failingUrl) {
    }

    public void onShowMessage(String message, String from) {
    }
}
