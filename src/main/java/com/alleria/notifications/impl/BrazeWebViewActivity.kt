package com.alleria.notifications.impl

import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import app.braze.ui.BrazeWebChromeClient
import app.braze.ui.BrazeWebViewClient2

/**
 * Braze's web view for in-app message and push links (set as the custom web view activity in light
 * mode). Links in a scheme the web view cannot load are run as Braze actions instead.
 */
class BrazeWebViewActivity : com.braze.ui.BrazeWebViewActivity() {

    override fun createWebViewClient(): WebViewClient = BrazeWebViewClient2(this)

    override fun createWebChromeClient(): WebChromeClient = BrazeWebChromeClient()

    companion object {
        /** Schemes the web view loads itself. */
        @JvmField
        val webViewSchemes: List<String> = listOf("http", "https", "ftp", "ftps", "about", "javascript")
    }
}
