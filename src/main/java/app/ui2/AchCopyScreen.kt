/*
 * Draws the direct-deposit account details screen from a view state. DebugScreen chooses between
 * an inline spinner and the details, depending on whether content values exist. AchCopyDetails
 * lays out the heading, the instructions and two number rows, and NumberRow draws each row.
 * Nothing here changes state: clicks go out as DetailsAction values, and the state that comes back
 * decides what is drawn next.
 */
package app.ui2

import account.model.AccountNumberButtonState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.coordinator.ViewState
import app.ui.buttons.PrimaryButton
import app.ui.layout.ScreenScaffold
import com.alleria.uberprocard.R
import directdeposit.AchCopyContentValues
import directdeposit.DetailsAction
import directdeposit.DirectDepositAchCopyViewState

/**
 * The direct-deposit account details (ACH copy) screen: the instructions, the account number with
 * its button (view / copy / show / hide, CopyAccountNumber) and the routing number, and the primary
 * button under them (CopyRoutingNumber: the payroll portal or the employer choice). A spinner stands
 * in while the details load. [state] must be a DirectDepositAchCopyViewState.
 */
@Composable
fun DebugScreen(state: ViewState, action: (DetailsAction) -> Unit) {
    // Any other ViewState makes this cast throw ClassCastException; there is no fallback branch.
    val viewState = state as DirectDepositAchCopyViewState
    val values = viewState.contentValues
    // The scaffold's loading flag is passed on only once values exist. Before that, the inline
    // spinner below stands for loading, so the two indicators are never shown together.
    ScreenScaffold(
        isLoading = viewState.isLoading && values != null,
        content = {
            if (values == null) {
                // Fills the width with 48 dp of padding around the centred spinner.
                Box(Modifier.fillMaxWidth().padding(48.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            } else {
                AchCopyDetails(values, action)
            }
        },
        bottomBar = {
            if (values != null) {
                // The button appears only once values exist, because its label resource comes from
                // them. Whatever the label says, a click always sends CopyRoutingNumber.
                PrimaryButton(
                    text = stringResource(values.primaryButtonResId),
                    onClick = { action(DetailsAction.CopyRoutingNumber) },
                    modifier = Modifier.padding(16.dp),
                )
            }
        },
    )
}

/**
 * Holds the content column: heading, instructions, the account number row with its state-dependent
 * button, and the routing number row.
 */
@Composable
private fun AchCopyDetails(values: AchCopyContentValues, action: (DetailsAction) -> Unit) {
    Column(Modifier.padding(horizontal = 16.dp)) {
        Spacer(Modifier.height(24.dp))
        Text(stringResource(R.string.debug_panel_your_ach_account), style = MaterialTheme.typography.headlineSmall)
        Spacer(Modifier.height(16.dp))
        // The instructions may be a plain string or a resource, so they are resolved against the
        // composition's Context.
        Text(values.instructionsStringOrResValue.resolve(LocalContext.current), style = MaterialTheme.typography.bodyLarge)
        Spacer(Modifier.height(24.dp))
        NumberRow(
            label = stringResource(R.string.account_number),
            value = values.accountNumberValue,
            buttonText = stringResource(
                when (values.accountButtonState) {
                    // Each of the four button states has its own label. The click sends
                    // CopyAccountNumber in every state, and the receiver of that action decides
                    // what it does.
                    AccountNumberButtonState.VIEW -> R.string.ach_button_view
                    AccountNumberButtonState.COPY -> R.string.ach_button_copy
                    AccountNumberButtonState.SHOW -> R.string.ach_button_show
                    AccountNumberButtonState.HIDE -> R.string.ach_button_hide
                }
            ),
            onClick = { action(DetailsAction.CopyAccountNumber) },
        )
        // Button text is null here, so NumberRow draws no button and this empty onClick never
        // runs.
        NumberRow(
            label = stringResource(R.string.ic_routing_number),
            value = values.routingNumberValue,
            buttonText = null,
            onClick = {},
        )
        Spacer(Modifier.height(24.dp))
    }
}

/** A labelled number with an optional text button at its end. */
@Composable
private fun NumberRow(label: String, value: String, buttonText: String?, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives the label column the space left after the button, which keeps the button
        // at the row's end.
        Column(Modifier.weight(1f)) {
            Text(label, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(value, style = MaterialTheme.typography.bodyLarge)
        }
        // With no button text the row holds only the label and the value.
        if (buttonText != null) {
            TextButton(onClick = onClick) { Text(buttonText) }
        }
    }
}
