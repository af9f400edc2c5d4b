package r6

import android.webkit.JavascriptInterface

/**
 * What the script of a page the app hosts in a WebView may call on its screen: [hideLoader] once
 * the page has drawn, so the screen drops its loading overlay.
 */
interface BaseBridge {
    @JavascriptInterface
    fun hideLoader()
}
