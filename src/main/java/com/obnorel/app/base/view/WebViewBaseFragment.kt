/*
 * Fragment base that makes subclasses implement initWebView to configure their web view.
 */
package com.obnorel.app.base.view

abstract class WebViewBaseFragment : BaseParentFragment() {


    abstract fun initWebView()
}
