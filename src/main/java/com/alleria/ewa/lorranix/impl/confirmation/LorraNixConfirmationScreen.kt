/*
 * Renders the payback confirmation purely from viewState. Every tap is reported as a
 * LorraNixConfirmationEvent through onAction, and this composable neither navigates nor pays by
 * itself. Loading shows a centred spinner alone. ConfirmedTotal shows the close button, the title,
 * the amount, the message and the pay button in that order.
 */
package com.alleria.ewa.lorranix.impl.confirmation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.lorranix.ConfirmedTotal
import app.lorranix.Loading
import app.lorranix.LorraNixConfirmationEvent
import app.lorranix.LorraNixConfirmationViewState
import app.money.formatCents
import com.alleria.ewa.core.impl.R

/**
 * The payback confirmation: the total owed on the outstanding advances and the button that pays it
 * back from the card. While the payback is sent only a progress indicator shows.
 */
@Composable
internal fun LorraNixConfirmationScreen(
    viewState: LorraNixConfirmationViewState,
    onAction: (LorraNixConfirmationEvent) -> Unit,
) {
    // Each branch replaces the whole screen, so the close button is not shown while Loading.
    when (viewState) {
        is Loading -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        is ConfirmedTotal -> Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Closing is left to whoever handles CloseClicked.
            IconButton(onClick = { onAction(LorraNixConfirmationEvent.CloseClicked) }) {
                Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.cd_close))
            }
            Text(
                text = stringResource(R.string.lorranix_confirmation_title),
                style = MaterialTheme.typography.headlineSmall,
            )
            // The amount comes from viewState and is formatted with formatCents, the same helper
            // the EWA main list uses for transaction amounts.
            Text(
                text = viewState.amount.formatCents(),
                style = MaterialTheme.typography.displaySmall,
            )
            Text(
                text = stringResource(R.string.lorranix_confirmation_message),
                style = MaterialTheme.typography.bodyMedium,
            )
            // The payback starts only when the handler receives ContinueClicked.
            Button(
                onClick = { onAction(LorraNixConfirmationEvent.ContinueClicked) },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.lorranix_confirmation_pay_button))
            }
        }
    }
}
