/*
 * Wraps two screens in the shared layout surfaces. The instant-transfer upsell gets content, a top
 * bar and a bottom bar, and all three share one action handler. The continue dialog gets a themed
 * background and a flag held in composition state.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import wallet.instanttransfer.InstantTransferUpsellViewState
import app.ui.layout.ElevatedSurface
import app.ui.layout.TintedSurface
import app.theme.AppTheme

@Composable
fun renderViewState(viewState: InstantTransferUpsellViewState, actionHandler: (Any) -> Unit) {
    // The Context is read here, in composable scope, and handed to the content lambda as a plain
    // value.
    val context = LocalContext.current
    ElevatedSurface(
        content = { InstantTransferUpsellContent(viewState, context, actionHandler) },
        header = { InstantTransferUpsellTopBar(actionHandler) },
        footer = { InstantTransferUpsellBottomBar(actionHandler) },
    )
}

@Composable
fun renderContinueDialog(title: String?, name: String, onContinue: () -> Unit) {
    val density = LocalDensity.current
    // isActive starts false and keeps its value across recompositions. It is passed as the
    // MutableState itself, so ContinueDialogContent can both read and change it.
    val isActive = remember { mutableStateOf(false) }
    TintedSurface(color = AppTheme.backgroundColor) {
        ContinueDialogContent(isActive, density, name, title, onContinue)
    }
}
