/*
 * Two WebViewClient subclasses that report when a page finishes loading: one passes the PageLoaded
 * marker to its callback, and the other passes the WebView itself.
 */
package com.alleria.disputes.impl.disputecenter

import android.webkit.WebView
import android.webkit.WebViewClient

class PageFinishedWebViewClient(
    private val onPageFinished: (PageLoaded) -> Unit,
) : WebViewClient() {
  override fun onPageFinished(
      view: WebView?,
      url: String?,
  ) {
    // Runs the default handling before notifying the callback.
    super.onPageFinished(view, url)
    onPageFinished(PageLoaded)
  }
}

class WebViewLoadedClient(
    private val onLoaded: (WebView) -> Unit,
) : WebViewClient() {
  override fun onPageFinished(
      view: WebView,
      url: String,
  ) {
    super.onPageFinished(view, url)
    onLoaded(view)
  }
}
