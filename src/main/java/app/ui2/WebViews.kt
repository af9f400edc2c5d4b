package app.ui2

import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * A WebView kept for the life of the composition, with [client] and [chromeClient] set (null keeps
 * the WebView's own) and its settings passed once to [configureSettings]. With a [fragment], the
 * WebView pauses and resumes with the fragment's view and is destroyed with it.
 */
@Composable
fun rememberWebView(
    fragment: Fragment?,
    client: WebViewClient?,
    chromeClient: WebChromeClient?,
    configureSettings: (WebSettings) -> Unit,
): WebView {
    val context = LocalContext.current
    val webView = remember(context) {
        WebView(context).apply {
            if (client != null) webViewClient = client
            if (chromeClient != null) webChromeClient = chromeClient
            configureSettings(settings)
            // The page's script reaches the screen through the bridge it names ("listener", the widgets' postMessageAgentName).
            if (fragment is webview.WebViewBridge) addJavascriptInterface(fragment, "listener")
        }
    }
    if (fragment != null) {
        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        DisposableEffect(lifecycle, webView) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> webView.onResume()
                    Lifecycle.Event.ON_PAUSE -> webView.onPause()
                    Lifecycle.Event.ON_DESTROY -> webView.destroy()
                    else -> Unit
                }
            }
            lifecycle.addObserver(observer)
            onDispose { lifecycle.removeObserver(observer) }
        }
    }
    return webView
}
