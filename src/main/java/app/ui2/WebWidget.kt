package app.ui2

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * [WidgetScreens.renderWebWidget] under the top-level name and parameter SetPinScreens.kt uses:
 * [onUrlChange] gets the URL each load reports ("" for none), which is [widgetUrl] as ApiBaseUrl resolves it.
 */
@Composable
fun renderWebWidget(
    widgetUrl: String,
    webView: WebView,
    loadedUrl: String,
    modifier: Modifier,
    isLoading: Boolean,
    onUrlChange: (String) -> Unit,
) {
    // The widget's page is the card issuer's; its address goes through ApiBaseUrl like the app's API hosts.
    WidgetScreens.renderWebWidget(app.config.ApiBaseUrl.resolve(widgetUrl), webView, loadedUrl, modifier, isLoading, onUrlLoaded = { onUrlChange(it ?: "") })
}
