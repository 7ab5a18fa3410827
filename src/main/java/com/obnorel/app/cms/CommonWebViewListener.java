/*
 * Callbacks the WebView clients use to report a load starting, finishing or failing.
 */
package com.obnorel.app.cms;

/**
 * 控制webview开始加载，加载完成，加载错误的回调
 */

public interface CommonWebViewListener {

  /**
   * Load data succeed.
   */
  public void onPageFinished();

  /**
   * Load data failed.
   */
  public void OnPageError();

  void onPageStarted();
}
