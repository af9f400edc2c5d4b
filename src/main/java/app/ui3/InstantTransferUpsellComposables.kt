package app.ui3

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.ui.buttons.PrimaryButton
import app.ui.buttons.textButton
import com.alleria.uberprocard.R
import components.TopBar
import wallet.instanttransfer.InstantTransferUpsellViewState
import wallet.instanttransfer.PrimaryTapAction
import wallet.instanttransfer.SecondaryTapAction

/** The upsell's body: the view model's message (account name and mask), resolved with the context. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun InstantTransferUpsellContent(viewState: InstantTransferUpsellViewState, context: Context, actionHandler: (Any) -> Unit) {
    Text(
        text = viewState.message.resolve(context),
        style = MaterialTheme.typography.bodyLarge,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
    )
}

/** The upsell's header: the screen title (back goes through the fragment). */
@Suppress("UNUSED_PARAMETER")
@Composable
fun InstantTransferUpsellTopBar(actionHandler: (Any) -> Unit) {
    TopBar(title = stringResource(R.string.instant_transfer_upsell_title))
}

/** The two buttons the view model handles: use an instant transfer (primary) or wait (secondary). */
@Composable
fun InstantTransferUpsellBottomBar(actionHandler: (Any) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        PrimaryButton(
            text = stringResource(R.string.instant_transfer_upsell_primary),
            onClick = { actionHandler(PrimaryTapAction) },
            modifier = Modifier.fillMaxWidth(),
        )
        textButton(
            text = stringResource(R.string.instant_transfer_upsell_secondary),
            onClick = { actionHandler(SecondaryTapAction) },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * renderContinueDialog's body: the optional title, the name, and Continue. The first tap sets
 * isActive, so a second tap before the dialog leaves does not call onContinue again.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ContinueDialogContent(isActive: MutableState<Boolean>, density: Density, name: String, title: String?, onContinue: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        title?.let { Text(text = it, style = MaterialTheme.typography.titleLarge) }
        Text(text = name, style = MaterialTheme.typography.bodyLarge)
        PrimaryButton(
            text = stringResource(R.string.continue_text),
            onClick = {
                if (!isActive.value) {
                    isActive.value = true
                    onContinue()
                }
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = !isActive.value,
        )
    }
}
