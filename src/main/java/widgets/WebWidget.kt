package widgets

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.WidgetScreens
import billpay.BillPayGuideAction

/**
 * The bill pay guide's web widget: [WidgetScreens.renderWebWidget] with the screen's action
 * handler. The page talks to the screen through the fragment's WebViewBridge, so the URL loads
 * report nothing to [actionHandler].
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun renderWebWidget(
    widgetUrl: String,
    webView: WebView,
    loadedUrl: String,
    modifier: Modifier,
    isLoading: Boolean,
    actionHandler: (BillPayGuideAction) -> Unit,
) {
    WidgetScreens.renderWebWidget(widgetUrl, webView, loadedUrl, modifier, isLoading, onUrlLoaded = {})
}
