package com.obnorel.app.utils

import com.obnorel.app.R
import com.obnorel.app.app.Myapp
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView

object WebFontUtils {
 var jsFunStr = "javascript:!function(){s=document" +
  ".createElement('style');s.innerHTML=\"@font-face{font-family:myttf;src:url" +
  "('****/font/ys.TTF');}*{font-family:myttf !important;}\";document" +
  ".getElementsByTagName('head')[0].appendChild(s);document" +
  ".getElementsByTagName('body')[0].style.fontFamily = \"myttf\";}()"

 fun setFont(
  request: WebResourceRequest,
  response: WebResourceResponse?
 ): WebResourceResponse? {
  if (request.url != null) {
   // The match is a case-sensitive substring test on the whole URL; any other request gets the
   // given response back unchanged, even if it is null.
   if (request.url.toString().contains("ys.TTF")) {
    return WebResourceResponse(
     "application/x-font-ttf", "UTF8",
     Myapp.app.resources.openRawResource(R.font.ys)
    )
   }
  }
  return response
 }
 fun setFont(
  request: android.webkit.WebResourceRequest,
  response: android.webkit.WebResourceResponse?
 ): android.webkit.WebResourceResponse? {
  if (request.url != null) {
   if (request.url.toString().contains("ys.TTF")) {
    return android.webkit.WebResourceResponse(
     "application/x-font-ttf", "UTF8",
     Myapp.app.resources.openRawResource(R.font.ys)
    )
   }
  }
  return response
 }

 fun loadFontJs(view: WebView) {
  // The script uses the document's head and body elements, so it needs a page that has loaded
  // them.
  view.loadUrl(jsFunStr)
 }
 fun loadFontJs(view: android.webkit.WebView) {
  view.loadUrl(jsFunStr)
 }
}
