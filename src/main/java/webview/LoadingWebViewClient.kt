package webview

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

internal class LoadingWebViewClient(
    val urlCallback: (url: String) -> Boolean,
    private val loadingState: MutableState<Boolean>
) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        loadingState.value = false
    }

    /**
     * Requests without a URL fall through to the WebView's own loading. Loading turns true only when
     * the callback leaves the URL to the WebView, and onPageFinished clears it.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url?.toString() ?: return false
        val handled = urlCallback(url)
        if (!handled) loadingState.value = true
        return handled
    }
}
