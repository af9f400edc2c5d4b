/*
 * Compose UI for a statement screen that shows statement HTML in one remembered WebView and fades
 * it in once loading ends. It also offers a request button both as the bottom bar and inside an
 * optional bottom sheet. StatementContent reads StatementWebViewViewState and sends taps back
 * through actionHandler as StatementViewAction values. StatementWebView reloads the HTML on each
 * update, and rememberWebView's client reports each finished page to onPageFinished.
 */
package statement

import com.alleria.account.statements.impl.R
import android.webkit.WebView
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.viewinterop.AndroidView
import android.webkit.WebViewClient
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import scaffold.AppScaffold
import style.cardShape
import app.compose.wrapper.showBottomSheet

@Composable
fun StatementActionButton(
    actionHandler: (StatementViewAction) -> Unit,
    viewState: StatementWebViewViewState
) {
    val appTitle = stringResource(R.string.app_name)
    // A hyphen anywhere in the date picks the duplicate-statement label, which takes only the app
    // title; any other date string is inserted after the app title in the request label.
    val rawLabel = if (viewState.date.contains("-")) {
        stringResource(R.string.duplicate_statement_button_label, appTitle)
    } else {
        stringResource(
            R.string.statement_request_fragment_button_label,
            appTitle,
            viewState.date
        )
    }
    // Tapping the card sends DownloadStatementClicked, whichever label is shown.
    Card(
        onClick = { actionHandler(DownloadStatementClicked) },
        shape = cardShape,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    ) {
        androidx.compose.material3.Text(text = rawLabel)
    }
}

@Composable
fun StatementWebView(
    html: String,
    view: WebView,
    modifier: Modifier
) {
    Box(modifier = modifier) {
        // The factory hands back the WebView passed in instead of building one, so the remembered
        // instance is reused; each update run reloads the HTML with a null base URL.
        AndroidView(factory = { _ -> view }, update = {
            it.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        })
    }
}

@Composable
fun StatementContent(
    viewState: StatementWebViewViewState,
    actionHandler: (StatementViewAction) -> Unit,
    onPageFinished: (WebView) -> Unit,
) {
    // Alpha heads to 0 while loading and to 1 once loaded, so the WebView fades in rather than
    // appearing at once.
    val progress by animateFloatAsState(
        targetValue = viewState.isLoading.let { status -> if (status) 0f else 1f },
        label = "statement_webview_alpha"
    )

    val webview = rememberWebView(
        onPageFinished = { onPageFinished(it) },
        configure = { view: WebView -> view.settings.loadWithOverviewMode = true }
    )
    // Null HTML is rendered as an empty string.
    AppScaffold(
        content = {
            StatementWebView(
                html = viewState.html.orEmpty(),
                view = webview,
                modifier = Modifier.alpha(progress)
            )
        },
        showTopBar = false,
        bottomBar = { StatementActionButton(actionHandler, viewState) }
    )
    // The same button appears in the sheet while showBottomSheet is true; dismissing the sheet
    // sends DismissBottomSheet.
    showBottomSheet(
        visible = viewState.showBottomSheet,
        sheetContent = { StatementActionButton(actionHandler, viewState) },
        content = {},
        onDismiss = { actionHandler(DismissBottomSheet) },
    )
}

/**
 * A WebView kept across recompositions; [onPageFinished] gets it once a page has loaded and
 * [configure] sets it up once.
 */
@Composable
private fun rememberWebView(
    onPageFinished: (WebView) -> Unit,
    configure: (WebView) -> Unit,
): WebView {
    val context = LocalContext.current
    // Keyed on context, so a new WebView is built only when the context changes; the callbacks it
    // captures are those from the first composition for that context.
    return remember(context) {
        WebView(context).apply {
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String?) {
                    onPageFinished(view)
                }
            }
            // configure runs after the client is set, and only when a new WebView is built.
            configure(this)
        }
    }
}
