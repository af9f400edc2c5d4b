package app.ui3

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import account.model.FlowType
import app.setpin.BackClick
import app.setpin.SetPinViewState
import app.ui.buttons.PrimaryButton
import app.ui.buttons.textButton
import app.ui2.WidgetScreens
import app.ui2.rememberWebView
import app.ui2.renderWebWidget
import com.alleria.uberprocard.R
import components.TopBar

/** What ActionScreen shows: the web page at [url], and whether it still loads. */
data class WebFetchViewState(val url: String, val isLoading: Boolean)

/**
 * ActionScreen's body: a top bar with back and close, the page of [viewState] (nothing while it is
 * null), and Continue, which hands on the address the page last loaded.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ActionScreenContent(
    viewState: WebFetchViewState?,
    onBackClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    onContinueClicked: (String) -> Unit,
    trackEvent: (String) -> Unit,
) {
    TopBar(title = "", onBackClick = onBackClicked, onCloseClick = onCloseClicked)
    if (viewState == null) return
    val webView = rememberWebView(null, null, null) { it.javaScriptEnabled = true }
    var loadedUrl by remember { mutableStateOf("") }
    renderWebWidget(viewState.url, webView, loadedUrl, Modifier.fillMaxWidth(), viewState.isLoading, onUrlChange = { loadedUrl = it })
    PrimaryButton(
        text = stringResource(R.string.continue_text),
        onClick = { onContinueClicked(loadedUrl) },
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        enabled = !viewState.isLoading,
    )
}

/** The set-PIN screen's header: its title. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SetPinHeader(viewState: SetPinViewState) {
    TopBar(title = stringResource(R.string.set_pin_title))
}

/** The set-PIN screen's bottom bar: Cancel, handled like system back (BackClick). */
@Composable
fun SetPinBottomBar(actionHandler: (SetPinAction) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        textButton(
            text = stringResource(R.string.set_pin_cancel),
            onClick = { actionHandler(BackClick) },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * The set-PIN widget's client: once a page has loaded, it sends the widget its props (auth token,
 * card, theme, app info) from the current view state; while the SDK fields are still null it sends
 * nothing.
 */
class SetPinWebViewClient(private val viewState: () -> SetPinViewState) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        val state = viewState()
        val authToken = state.authToken ?: return
        val theme = state.marqetaComponentTheme ?: return
        val appInfo = state.appInfo ?: return
        with(WidgetScreens) { view.injectWidgetProps(authToken, state.card.id, FlowType.SET_PIN, theme, appInfo) }
    }
}
