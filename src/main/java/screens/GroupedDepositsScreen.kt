/*
 * Renders the grouped deposits list as an extension on ViewState and sends each tap to
 * actionHandler as a GroupedDepositTransactionsListEvent; beyond the scroll position it keeps no
 * state. The summary shows the total, a pluralized count and a time string, each already formatted
 * in the state. The rows come from the state's deposits in list order and sit inside one scrolling
 * column, so every row is composed at once rather than lazily.
 */
package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.coordinator.ViewState
import app.ui.buttons.outlinedButton
import app.ui.compose.GroupedDepositTransactionsListEvent
import app.ui.compose.GroupedDepositTransactionsListViewState
import app.ui3.BodyText
import app.ui3.CaptionText
import app.ui3.HeaderText
import com.alleria.R

/**
 * The grouped deposits screen (GroupedDepositTransactionsListFragment): the total of the deposits
 * paid out together, how many there were and when, one row per deposit (a tap opens its details),
 * and, when the driver app is installed, a button that opens its wallet transactions. The user's
 * taps go to [actionHandler].
 */
@Composable
fun ViewState.renderScreen(actionHandler: (GroupedDepositTransactionsListEvent) -> Unit) {
    // The receiver is cast, which throws ClassCastException for any other ViewState.
    val state = this as GroupedDepositTransactionsListViewState
    Column(modifier = Modifier.fillMaxSize().safeDrawingPadding().verticalScroll(rememberScrollState())) {
        IconButton(onClick = { actionHandler(GroupedDepositTransactionsListEvent.CloseClicked) }) {
            Icon(Icons.Default.Close, contentDescription = stringResource(R.string.grouped_deposits_close))
        }
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            HeaderText(text = state.totalAmount)
            // amountOfDeposits is passed twice: first to choose the plural form, then as the
            // format argument. A count of 1 and a count of 3 therefore get different wording, each
            // with its number filled in.
            BodyText(
                text = pluralStringResource(
                    R.plurals.grouped_deposits_count,
                    state.amountOfDeposits,
                    state.amountOfDeposits,
                )
            )
            CaptionText(text = state.timeString)
        }
        // A row's click sends that deposit's transaction, which is what the handler opens details
        // for. A divider follows every row, the last one included.
        state.deposits.forEach { deposit ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { actionHandler(GroupedDepositTransactionsListEvent.TransactionClicked(deposit.transaction)) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    BodyText(text = deposit.title)
                    CaptionText(text = deposit.source)
                }
                BodyText(text = deposit.amount, fontWeight = FontWeight.Bold)
            }
            HorizontalDivider()
        }
        // The button is shown only when the state's flag is set, and it is disabled while
        // isLoading, so a second tap cannot send another Load before the first has finished.
        if (state.showUberButton) {
            // Loading opens the driver app's wallet transactions for the user's organization.
            outlinedButton(
                text = stringResource(R.string.grouped_deposits_open_driver_app),
                onClick = { actionHandler(GroupedDepositTransactionsListEvent.Load) },
                modifier = Modifier.padding(16.dp),
                enabled = !state.isLoading,
            )
        }
        // The spinner is centred under the list; align is available here because this is the
        // column's scope.
        if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.padding(16.dp).align(Alignment.CenterHorizontally))
        }
    }
}
