/*
 * Builds the parts of the direct deposit e-mail entry screen: the body with its field, a header, a
 * submit button and a loading overlay. The typed e-mail lives in a MutableState owned by the
 * caller, and the body writes into it. The caller then reads the text from that state when it
 * submits. The button and overlay take plain Booleans, so the caller decides when loading shows.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.buttons.PrimaryButton
import com.alleria.uberprocard.R
import com.alleria.wallet.directdeposit.impl.emailentry.DirectDepositEmailEntryAction
import com.alleria.wallet.directdeposit.impl.emailentry.DirectDepositEmailEntryViewState
import components.TopBar

/** The e-mail entry body: the view state's subtitle and the payroll e-mail field; Done clears focus. */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun DirectDepositEmailEntryBody(
    viewState: DirectDepositEmailEntryViewState,
    email: MutableState<String>,
    focusManager: FocusManager,
    isLoading: MutableState<Boolean>,
) {
    // spacedBy adds 16dp between the subtitle and the field, on top of the 16dp padding around the
    // column.
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // The subtitle comes from a resource id in the view state, so the state decides which text
        // appears.
        Text(stringResource(viewState.subtitleStringRes), style = MaterialTheme.typography.bodyLarge)
        // Each keystroke goes straight into email with no trimming or checks here. The caller has
        // to check the text before it submits.
        OutlinedTextField(
            value = email.value,
            onValueChange = { email.value = it },
            label = { Text(stringResource(R.string.payroll_email_label)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/** The e-mail entry header (back goes through the fragment). */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun EmailEntryTopBar(actionHandler: (DirectDepositEmailEntryAction) -> Unit) {
    TopBar(title = stringResource(R.string.payroll_email_title))
}

/** The submit button; a spinner while [isLoading]. */
@Composable
fun ActionButton(isLoading: Boolean, onClick: () -> Unit) {
    // The label is always the continue text, whatever the button submits.
    PrimaryButton(
        text = stringResource(R.string.continue_text),
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        isLoading = isLoading,
    )
}

/** A spinner over the screen while [isLoading]. */
@Composable
fun LoadingOverlay(isLoading: Boolean) {
    // This call is written with its package name because this function shares the name
    // LoadingOverlay.
    overlays.LoadingOverlay(isVisible = isLoading)
}
