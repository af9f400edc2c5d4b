/*
 * Draws the Pay tab from one EwaMainViewState. EwaMainScreen lists state.elements, and EwaCell
 * picks a layout for each element by its runtime type. Every tap becomes an EwaMainAction passed
 * to dispatchAction; the composables keep no state of their own. state.showBalance is threaded
 * down so the balance text can be masked.
 */
package com.alleria.ewa.core.impl.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.money.formatCents
import com.alleria.ewa.core.api.model.SectionHeader
import com.alleria.ewa.core.api.model.Transaction

/** The Pay tab (EWA main) screen: the balance header, tracking rows and the transaction list. */
object ScreenComposables {

    @Composable
    fun EwaMainScreen(state: EwaMainViewState, dispatchAction: (EwaMainAction) -> Unit) {
        // The Box stacks the spinner over the list, so the cells stay visible while loading.
        Box(Modifier.fillMaxSize()) {
            LazyColumn(Modifier.fillMaxSize()) {
                // Every cell gets the same showBalance value and dispatch callback. Items have no
                // keys, so they are tracked by position.
                items(state.elements) { element -> EwaCell(element, state.showBalance, dispatchAction) }
            }
            // Either flag alone is enough to show the spinner.
            if (state.isLoading || state.showOverlayLoader) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }
    }

    @Composable
    private fun EwaCell(element: EwaCellElement, showBalance: Boolean, dispatchAction: (EwaMainAction) -> Unit) {
        // Chosen by runtime type. Any EwaCellElement subclass not listed here falls to else and
        // draws nothing.
        when (element) {
            is EwaMainDetails -> Column(Modifier.fillMaxWidth().padding(16.dp)) {
                // With showBalance on, an availableToday of 12.5 shows "$12.50". String.format
                // uses the default locale, so the decimal separator follows the device. With
                // showBalance off the balance is masked, and tapping either form flips it.
                Text(
                    if (showBalance) "$" + String.format("%.2f", element.availableToday) else "•••",
                    style = MaterialTheme.typography.headlineLarge,
                    modifier = Modifier.clickable { dispatchAction(ToggleBalanceVisibilityAction) }
                )
                // What is available today can be taken as a pay advance (NavigateToNextPay -> NavigateToAdvance).
                Text(
                    stringResource(com.alleria.ewa.core.impl.R.string.shortcut_take_advance),
                    style = MaterialTheme.typography.labelLarge,
                    modifier = Modifier.clickable { dispatchAction(NavigateToNextPay) }
                )
                // An empty amountOwed string hides both the owed text and the pay-back link.
                if (element.amountOwed.isNotEmpty()) {
                    Text(element.amountOwed, style = MaterialTheme.typography.bodyMedium)
                    // What is owed can be paid back early (PayBackEarly, tracked as payBackEarly.tap).
                    Text(
                        stringResource(com.alleria.ewa.core.impl.R.string.lorranix_confirmation_title),
                        style = MaterialTheme.typography.labelLarge,
                        modifier = Modifier.clickable { dispatchAction(PayBackEarly) }
                    )
                }
                // A null nextPayDay adds no row. Otherwise its toString() is shown as-is.
                element.nextPayDay?.let { Text(it.toString(), style = MaterialTheme.typography.bodySmall) }
                // The advances and paybacks so far (NavigateToTransactions -> the EWA transactions list).
                Text(
                    stringResource(com.alleria.ewa.core.impl.R.string.ewa_transactions_title),
                    style = MaterialTheme.typography.labelLarge,
                    modifier = Modifier.clickable { dispatchAction(NavigateToTransactions) }
                )
                // A total of 0 hides the count. With 2 of 3 met it shows "2/3". The tap invokes
                // onQualificationsClicked only when it is not null, and does nothing otherwise.
                if (element.qualificationsTotal > 0) {
                    Text(
                        "${element.qualificationsMet}/${element.qualificationsTotal}",
                        style = MaterialTheme.typography.bodyMedium,
                        modifier = Modifier.clickable { element.onQualificationsClicked?.invoke() }
                    )
                }
            }
            is EwaMainStringFlag -> Text(
                element.value,
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.padding(16.dp)
            )
            is EwaMainMessage -> Row(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // SpaceBetween puts the date at the left edge and the value at the right.
                Text(element.date)
                Text(element.value)
            }
            is EwaMainDateInfo -> Column(Modifier.padding(16.dp)) {
                // titleRes and subtitleRes are string resource ids, resolved here in the current
                // configuration.
                Text(stringResource(element.titleRes), style = MaterialTheme.typography.titleSmall)
                Text(stringResource(element.subtitleRes), style = MaterialTheme.typography.bodySmall)
            }
            is EwaMainEmptyState -> Text(
                "Recent activity",
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.padding(16.dp)
            )
            is EwaMainTransactionItem -> when (val item = element.item) {
                is SectionHeader -> Text(
                    item.title,
                    style = MaterialTheme.typography.titleSmall,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                )
                is Transaction -> Column(
                    Modifier.fillMaxWidth()
                        .clickable { dispatchAction(NavigateToTransactionDetails(item.transaction)) }
                ) {
                    // The clickable sits on the enclosing Column, so a tap anywhere on the row or
                    // divider opens the details.
                    Row(
                        Modifier.fillMaxWidth().padding(16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(item.formattedDate)
                        Text(item.transaction.amount.formatCents())
                    }
                    // Only transaction rows get a divider. Section headers have none.
                    HorizontalDivider()
                }
            }
            else -> Unit
        }
    }
}
