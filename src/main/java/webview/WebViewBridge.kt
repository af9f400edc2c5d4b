package webview

import android.webkit.JavascriptInterface
import r6.BaseBridge

/**
 * What the script of a page hosted in a screen's WebView may call on that screen (the screens add
 * themselves to the WebView as this bridge): [postMessage] hands the page's event JSON on to the
 * screen. [hideLoader] needs no step of its own: the WebView's LoadingWebViewClient clears the
 * loading state when the page finishes; screens re-declare it only to carry JavascriptInterface.
 */
interface WebViewBridge : BaseBridge {
    @JavascriptInterface
    override fun hideLoader() {
    }

    @JavascriptInterface
    fun postMessage(eventJson: String)
}
