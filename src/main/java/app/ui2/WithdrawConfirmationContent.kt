/*
 * Draws the withdrawal review from one WithdrawConfirmationViewState: ViewStateContent fills a
 * scaffold whose column stacks the title, three AmountRow lines and the message, and whose bottom
 * bar holds the confirm button. The file-level JvmName with JvmMultifileClass puts these functions
 * in the shared ComposablesKt facade together with any other file declaring that name. The screen
 * holds no state of its own and hands each tap to onAction.
 */
@file:JvmName("ComposablesKt")
@file:JvmMultifileClass

package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.buttons.PrimaryButton
import app.ui.layout.ScreenScaffold
import app.withdraw.ConfirmationAction
import app.withdraw.WithdrawConfirmationViewState
import com.alleria.uberprocard.R

/**
 * The withdrawal review: the amount, the fee and the total, the message under them, and the button
 * that sends the transfer ([ConfirmationAction]; the view model asks for the passcode first). The
 * button shows its spinner, and ignores taps, while the view state is loading.
 */
@Composable
fun ViewStateContent(
    viewState: WithdrawConfirmationViewState,
    onAction: (ConfirmationAction) -> Unit,
) {
    // Read once so the fee and the message, which arrive as values still to be resolved, can be
    // turned into text; amount and total arrive as ready strings.
    val context = LocalContext.current
    ScreenScaffold(
        content = {
            Column(Modifier.padding(horizontal = 16.dp)) {
                Spacer(Modifier.height(24.dp))
                Text(stringResource(R.string.withdraw_confirmation_title), style = MaterialTheme.typography.headlineSmall)
                Spacer(Modifier.height(24.dp))
                AmountRow(stringResource(R.string.withdraw_confirmation_amount), viewState.amount, bold = false)
                AmountRow(stringResource(R.string.withdraw_confirmation_fee), viewState.fee.resolve(context), bold = false)
                // The divider splits the amount and fee from the total, and only the total row
                // passes bold = true.
                HorizontalDivider(Modifier.padding(vertical = 8.dp))
                AmountRow(stringResource(R.string.withdraw_confirmation_total), viewState.total, bold = true)
                Spacer(Modifier.height(16.dp))
                Text(
                    viewState.message.resolve(context),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        },
        bottomBar = {
            PrimaryButton(
                text = stringResource(R.string.withdraw_confirmation_button),
                onClick = { onAction(ConfirmationAction) },
                modifier = Modifier.padding(16.dp),
                isLoading = viewState.isLoading,
            )
        },
    )
}

/**
 * Lays one label and value pair across the full width, with the label at the start and the value
 * at the end through SpaceBetween; both texts share the same weight.
 */
@Composable
private fun AmountRow(label: String, value: String, bold: Boolean) {
    // A null weight leaves each Text on the bodyLarge style's own weight, so only bold rows
    // override it.
    val weight = if (bold) FontWeight.Bold else null
    Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, style = MaterialTheme.typography.bodyLarge, fontWeight = weight)
        Text(value, style = MaterialTheme.typography.bodyLarge, fontWeight = weight)
    }
}
