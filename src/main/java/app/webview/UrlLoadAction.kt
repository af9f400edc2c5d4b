/*
 * Chooses between loading a new URL and reloading the current one in a WebView.
 */
package app.webview

import android.webkit.WebView

class UrlLoadAction(
    private val backgroundColor: Int,
    private val onLoaded: (String) -> Unit,
    private val webView: WebView,
    private val currentUrl: String,
    private val newUrl: String,
    private val forceReload: Boolean,
) : (WebView) -> Unit {
    override fun invoke(it: WebView) {
        // This is exact string comparison, so "a/" and "a" count as different URLs and trigger a
        // load.
        if (currentUrl != newUrl) {
            webView.setBackgroundColor(backgroundColor)
            webView.loadUrl(newUrl)
            // loadUrl is asynchronous, so onLoaded fires when loading starts, not when the page
            // has finished.
            onLoaded(newUrl)
        } else if (forceReload) {
            webView.reload()
        }
    }
}
