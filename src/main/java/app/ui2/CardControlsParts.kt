package app.ui2

import account.model.FlowType
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.alleria.wallet.card.impl.cardcontrols.CardControlsViewState
import com.alleria.wallet.card.impl.cardcontrols.AtmLimitsClick
import com.alleria.wallet.card.impl.cardcontrols.BackClicked
import com.alleria.wallet.card.impl.cardcontrols.ChangePinClicked
import com.alleria.wallet.card.impl.R

// Pieces of the card controls screen (CardControlsComposables.kt) whose R8 classes are in no
// compiling file; each names the class it stands for.

/**
 * The card widget's page client (R8 `Or.g_2` kind 1): after every page finish it hands the widget
 * its props, as app/velvelor CardControlsWebViewClient does (join the two once that file compiles);
 * nothing happens without a token or a card id.
 */
internal class CardControlsWidgetClient(private val viewState: CardControlsViewState) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        val token = viewState.authToken
        val cardId = viewState.cardId
        if (token != null && cardId != null) {
            with(WidgetScreens) {
                view.injectWidgetProps(token, cardId, FlowType.CARD, viewState.marqetaComponentTheme, viewState.appInfo)
            }
        }
    }
}

/**
 * The screen's top bar (R8 `Cd.z_2` kind 29): the title and a close button sending BackClicked (what
 * ActionCardRouter kind 2 sends; not used here, as that Java file still names events in no file).
 */
internal fun CardControlsTopBar(actionHandler: (Any?) -> Unit): @Composable () -> Unit = {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { actionHandler(BackClicked) }) {
            Icon(Icons.Filled.Close, contentDescription = null)
        }
        Text(stringResource(R.string.card_controls_title), style = MaterialTheme.typography.titleMedium)
    }
}

/**
 * The screen's body (R8 `B8.w_2` kind 6): the web panel, fed from and writing back to [textState].
 */
internal fun CardControlsScreenBody(
    viewState: CardControlsViewState,
    textState: MutableState<String>,
    view: WebView,
    actionHandler: (Any?) -> Unit,
): @Composable () -> Unit = {
    val onText: (Any?) -> Unit = { if (it is String) textState.value = it }
    WebViewPanel(viewState, textState.value, view, actionHandler, onText, currentComposer, 0)
}

/**
 * The web panel's card content (R8 `Ia.m`, app/citysearch ScreenContentLambda kind 4, which also
 * draws three action rows of another card-controls design): the card widget, the lock switch row,
 * the Google Pay section, and a progress indicator over them while showLoadingOverlay. [html] and
 * [onAction1] are the widget's text state and its setter.
 */
@Suppress("UNUSED_PARAMETER")
internal fun CardControlsPanelContent(
    viewState: CardControlsViewState,
    html: String,
    view: WebView,
    onAction1: (Any?) -> Unit,
    onAction: (Any?) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Box {
        Column(modifier = Modifier.padding(vertical = 16.dp).verticalScroll(rememberScrollState())) {
            AndroidView(factory = { view }, modifier = Modifier.fillMaxWidth().height(240.dp))
            CardSwitchRow(viewState, onAction, currentComposer, 0)
            // Set PIN: sends ChangePinClicked, as ActionCardRouter kind 5 does.
            Button(onClick = { onAction(ChangePinClicked) }, modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
                Text(stringResource(R.string.set_pin_title))
            }
            // ATM limits: the fragment's NavigateToAtmLimits, through AtmLimitsClick.
            Button(onClick = { onAction(AtmLimitsClick) }, modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
                Text(stringResource(R.string.atm_locator_limits))
            }
            CardStatusSection(viewState, onAction, currentComposer, 0)
        }
        if (viewState.showLoadingOverlay) {
            Box(modifier = Modifier.matchParentSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }
}

/**
 * The text and web view of a status message (StatusMessageContent): [text] above the web view,
 * which shows only while [showContent], then [message]. [newPanel] and [onBack] are its caller's
 * flags and back callback: the caller draws the indicator for a new panel itself.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun WebViewContent(
    text: String,
    view: WebView,
    message: String,
    modifier: Modifier,
    newPanel: Boolean,
    showContent: Boolean,
    onBack: (Any?) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text, style = MaterialTheme.typography.titleMedium)
        if (showContent) {
            AndroidView(factory = { view }, modifier = modifier)
        }
        Text(message, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * The "Add to Google Pay" button of the status section (R8 `vh.a4_2`), shown while the card has no
 * token on this device (CardControlsViewState.showGpayButton).
 */
@Composable
internal fun AddToGooglePayButton(modifier: Modifier, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = modifier.fillMaxWidth()) {
        Text(stringResource(R.string.card_controls_add_to_gpay))
    }
}
