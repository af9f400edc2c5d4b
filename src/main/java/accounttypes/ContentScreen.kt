/*
 * Draws the account type choice from an AccountTypeSelectionViewState and sends each tap out as an
 * AccountTypeSelectionEvent. It keeps no state of its own, so a pick only shows once the caller
 * supplies a new viewState. Which card is marked comes from comparing selectedAccountType with
 * CardType.STANDARD or CardType.PAYCARD. A null selection marks neither card and disables
 * Continue. AccountTypeOption draws each card, and its whole card and its radio button share one
 * click handler.
 */
package accounttypes

import accounttype.AccountTypeContinueTapped
import accounttype.AccountTypeSelectionEvent
import accounttype.CompareAccountsTapped
import accounttype.PaycardAccountSelected
import accounttype.StandardAccountSelected
import account.model.CardType
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.coordinator.ViewState
import app.rewards.ui.AccountTypeSelectionViewState
import com.alleria.wallet.onboarding.impl.R

/**
 * The account type selection screen: the two account types (premier = standard, essential =
 * paycard) as selectable cards, a link to compare them, and Continue once one is picked.
 * [viewState] must be an AccountTypeSelectionViewState; every tap goes to [onAction].
 */
@Composable
fun ContentScreen(viewState: ViewState, onAction: (AccountTypeSelectionEvent) -> Unit) {
    // This throws ClassCastException if any other ViewState arrives.
    val state = viewState as AccountTypeSelectionViewState
    Column(modifier = Modifier.fillMaxSize().safeDrawingPadding().padding(16.dp)) {
        Text(stringResource(R.string.account_type_selection_title), style = MaterialTheme.typography.headlineSmall)
        // The standard card is marked only when the selection equals CardType.STANDARD, so it
        // sends StandardAccountSelected even when it is already picked.
        AccountTypeOption(
            title = stringResource(R.string.account_type_selection_premier),
            description = stringResource(R.string.account_type_selection_premier_description),
            selected = state.selectedAccountType == CardType.STANDARD,
            onClick = { onAction(StandardAccountSelected) },
        )
        AccountTypeOption(
            title = stringResource(R.string.account_type_selection_essential),
            description = stringResource(R.string.account_type_selection_essential_description),
            selected = state.selectedAccountType == CardType.PAYCARD,
            onClick = { onAction(PaycardAccountSelected) },
        )
        // CompareAccountsTapped is sent whatever the selection, including none.
        TextButton(onClick = { onAction(CompareAccountsTapped) }) {
            Text(stringResource(R.string.account_type_selection_compare))
        }
        // Inside a fillMaxSize Column, the weighted spacer takes up all leftover height, which
        // pins Continue to the bottom of the screen.
        Spacer(modifier = Modifier.weight(1f))
        // Because of enabled, the button cannot send AccountTypeContinueTapped while
        // selectedAccountType is null.
        Button(
            onClick = { onAction(AccountTypeContinueTapped) },
            enabled = state.selectedAccountType != null,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.account_type_selection_continue))
        }
    }
}

@Composable
private fun AccountTypeOption(title: String, description: String, selected: Boolean, onClick: () -> Unit) {
    // Passing onClick to both the Card and the RadioButton means a tap on either one reports the
    // same selection.
    Card(
        onClick = onClick,
        colors = CardDefaults.cardColors(),
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            RadioButton(selected = selected, onClick = onClick)
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(description, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
