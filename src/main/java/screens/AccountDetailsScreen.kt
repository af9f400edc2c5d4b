/*
 * Renders the account numbers screen from an AccountNumbersViewState and sends every tap to
 * onAction as an AccountNumbersAction; apart from the scroll position it keeps no state. Each
 * value goes through the private DetailRow, which puts a label and a value next to a copy button
 * and, when asked, one more button. The show/hide button only picks its label from
 * accountNumberButtonState. The text shown in the account number field is whatever accountNumber
 * holds in the state.
 */
package screens

import account.model.AccountNumberButtonState
import accountnumbers.AccountNumbersAction
import accountnumbers.AccountNumbersViewState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.coordinator.ViewState
import com.alleria.wallet.managefunds.impl.R

/**
 * The account and routing numbers screen: a close button, the account number (masked until the
 * show button and a passcode check reveal it) and the routing number, each with a copy button,
 * then the bank's name and address, also copyable. [state] must be an AccountNumbersViewState.
 */
@Composable
fun AccountDetailsScreen(state: ViewState, onAction: (AccountNumbersAction) -> Unit) {
    // The cast throws ClassCastException for any other ViewState, so callers must pass this
    // screen's own state type.
    val viewState = state as AccountNumbersViewState
    // safeDrawingPadding keeps the close button clear of the system bars, and the whole column
    // scrolls so the address row can still be reached on short screens.
    Column(modifier = Modifier.fillMaxSize().safeDrawingPadding().verticalScroll(rememberScrollState())) {
        IconButton(onClick = { onAction(AccountNumbersAction.CloseClicked) }) {
            Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.account_numbers_close))
        }
        Column(Modifier.padding(horizontal = 16.dp)) {
            Text(stringResource(R.string.account_numbers_title), style = MaterialTheme.typography.headlineSmall)
            Spacer(Modifier.height(24.dp))
            // The extra button's label follows the current state: HIDE gives the hide text and any
            // other value the show text. A tap only sends AccountNumberButtonClicked, and the view
            // model decides the next state.
            DetailRow(
                label = stringResource(R.string.account_numbers_title),
                value = viewState.accountNumber,
                onCopy = { onAction(AccountNumbersAction.CopyAccountNumberClicked) },
                extraButton = stringResource(
                    if (viewState.accountNumberButtonState == AccountNumberButtonState.HIDE) {
                        R.string.ach_button_hide
                    } else {
                        R.string.ach_button_show
                    },
                ),
                onExtra = { onAction(AccountNumbersAction.AccountNumberButtonClicked) },
            )
            DetailRow(
                label = stringResource(R.string.account_numbers_routing_number_hub_label),
                value = viewState.routingNumber,
                onCopy = { onAction(AccountNumbersAction.CopyRoutingNumberClicked) },
            )
            // The bank name row is composed only when the partner has a name; a null name leaves
            // the row out.
            viewState.bankPartner.name?.let { name ->
                DetailRow(
                    label = stringResource(R.string.general_copy_bank_name_to_clipboard_text),
                    value = name,
                    onCopy = { onAction(AccountNumbersAction.CopyBankNameClicked) },
                )
            }
            DetailRow(
                label = stringResource(R.string.account_numbers_bank_address_label),
                value = viewState.bankPartner.address.fullAddress,
                onCopy = { onAction(AccountNumbersAction.CopyBankAddressClicked) },
            )
        }
    }
}

/** A labelled value with its copy button and, when given, one more text button. */
@Composable
private fun DetailRow(
    label: String,
    value: String,
    onCopy: () -> Unit,
    extraButton: String? = null,
    onExtra: () -> Unit = {},
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the label and value the width left after the buttons, so a long value
        // wraps instead of pushing the buttons off the row.
        Column(Modifier.weight(1f)) {
            Text(label, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(value, style = MaterialTheme.typography.bodyLarge)
        }
        // When extraButton is null no button is drawn, and the empty onExtra default is never
        // called.
        if (extraButton != null) {
            TextButton(onClick = onExtra) { Text(extraButton) }
        }
        TextButton(onClick = onCopy) { Text(stringResource(R.string.ach_button_copy)) }
    }
}
