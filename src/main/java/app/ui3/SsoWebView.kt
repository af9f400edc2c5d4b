package app.ui3

import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.layout.HeaderBar
import app.ui2.rememberWebView
import scaffold.AppScaffold
import webview.LoadingWebViewClient

/**
 * A WebView screen for SSO (Single Sign-On) flows.
 * This Composable handles:
 * - Loading a given [url] in a WebView whose client reports navigations to [handleWebViewUrl].
 * - Keeping the page hidden while it is loading and fading it in afterwards.
 * - Showing a top bar with a title and close button.
 */
@Composable
fun SsoWebViewScreen(
    title: String,
    url: String,
    onCloseClicked: () -> Unit,
    handleWebViewUrl: (String) -> Boolean
) {
    // Starts true so the page stays hidden and the spinner shows until the first load reports
    // completion.
    val isLoading = remember { mutableStateOf(true) }
    // Animates from 0 to 1 when isLoading turns false, so the page fades in instead of appearing
    // at once.
    val alpha = animateFloatAsState(
        targetValue = if (isLoading.value) 0f else 1f,
        label = "sso_webview_alpha"
    )

    // Gets the same isLoading state, so page loading drives both the fade and the spinner;
    // navigations go to handleWebViewUrl.
    val webViewClient = remember(handleWebViewUrl) {
        LoadingWebViewClient(
            urlCallback = handleWebViewUrl,
            loadingState = isLoading
        )
    }

    val chromeClient = remember { WebChromeClient() }

    val webView = rememberWebView(
        fragment = null,
        client = webViewClient,
        chromeClient = chromeClient,
        configureSettings = {}
    )

    AppScaffold(
        content = {
            Box {
                WebViewContainer(
                    url = url,
                    webView = webView,
                    modifier = Modifier.alpha(alpha.value)
                )
                // Drawn after the container in the same Box, so the spinner sits centered on top
                // of the hidden page.
                if (isLoading.value) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }
        },
        topBar = {
            HeaderBar(
                title = title,
                onEndClick = onCloseClicked
            )
        }
    )
}

/**
 * Hosts the given [webView] and loads [url] into it.
 */
@Composable
private fun WebViewContainer(
    url: String,
    webView: WebView,
    modifier: Modifier
) {
    Box(modifier = modifier) {
        // The factory hands over the existing WebView rather than building one; url is loaded
        // into it once per url, so recompositions (the fade) do not reload the page.
        LaunchedEffect(webView, url) { webView.loadUrl(url) }
        AndroidView(factory = { webView })
    }
}
