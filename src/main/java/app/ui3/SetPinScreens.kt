/*
 * Lays out the screens of a PIN-setting flow around an embedded web widget. ActionScreen places
 * ActionScreenContent on an elevated surface. ViewStateContent fills a non-scrolling scaffold with
 * a header, the web content and a bottom bar that reports actions to actionHandler. WebContent
 * keeps a WebView and a URL across recompositions and renders the widget only once a program short
 * code exists.
 */
package app.ui3

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.setpin.SetPinViewState
import app.ui.layout.ComposeCards
import app.ui.layout.ElevatedSurface
import app.ui.layout.ScreenScaffold
import app.ui2.rememberWebView
import app.ui2.renderWebWidget
import com.alleria.wallet.card.impl.shared.setpin.SetPinFragment

@Composable
fun ActionScreen(
    viewState: WebFetchViewState?,
    onBackClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    onContinueClicked: (String) -> Unit,
    trackEvent: (String) -> Unit
) {
    ElevatedSurface(content = {
        ActionScreenContent(viewState, onBackClicked, onCloseClicked, onContinueClicked, trackEvent)
    })
}

@Composable
fun ViewStateContent(
    viewState: SetPinViewState,
    actionHandler: (SetPinAction) -> Unit,
    fragment: SetPinFragment?
) {
    ScreenScaffold(
        content = { WebContent(viewState, fragment, Modifier) },
        scrollable = false,
        bottomBar = { SetPinBottomBar(actionHandler) },
        header = { SetPinHeader(viewState) }
    )
}

@Composable
fun WebContent(
    viewState: SetPinViewState,
    fragment: SetPinFragment?,
    modifier: Modifier
) {
    // The web client's lambda reads through this state, so each call sees the newest viewState
    // rather than the one captured when the client was built.
    val currentViewState by rememberUpdatedState(viewState)
    val webView: WebView = rememberWebView(fragment, SetPinWebViewClient { currentViewState }, null, { })
    // Starts empty, is updated through the widget's onUrlChange and is passed back in on the next
    // composition; it survives recomposition but is reset if WebContent leaves composition.
    var url by remember { mutableStateOf("") }
    val programShortCode = viewState.programShortCode
    // The widget is only shown once the program code is known
    if (programShortCode != null) {
        // The program short code fills the string resource's format argument.
        renderWebWidget(
            stringResource(2131887206, programShortCode),
            webView,
            url,
            modifier,
            viewState.isLoading,
            onUrlChange = { url = it }
        )
    }
}
