/*
 * Lays out the grouped deposit transactions screen as one scrolling frame with slots. Into those
 * slots go a header with close, a summary row, and one row per deposit. The pieces read
 * GroupedDepositTransactionsListViewState and send GroupedDepositTransactionsListEvent through the
 * caller's actionHandler. The summary and the deposit rows are drawn by WidgetScreens'
 * renderMessage and renderStatus.
 */
package app.ui2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose.GroupedDepositTransactionsListEvent
import app.ui.compose.GroupedDepositTransactionsListViewState
import app.ui3.SecondaryText

/**
 * WidgetScreens.renderScreen's frame: the [title] row, the [headerOptions], the [contentPadding]
 * slot, then the [content] scrolling in [scrollState].
 */
@Composable
fun DepositTransactionSelectionElevatedSurface(
    title: @Composable () -> Unit,
    content: @Composable () -> Unit,
    headerOptions: @Composable () -> Unit,
    contentPadding: @Composable () -> Unit,
    scrollState: ScrollState,
) {
    // The title and header scroll away with the list instead of staying fixed. Children of this
    // scrolled column get unbounded height, so content should not hold another vertically
    // scrolling lazy list.
    Column(Modifier.fillMaxSize().verticalScroll(scrollState)) {
        title()
        headerOptions()
        // Only this slot gets the 16dp horizontal inset; the other slots bring their own padding.
        Column(Modifier.padding(horizontal = 16.dp)) { contentPadding() }
        content()
    }
}

/** The header row: close (CloseClicked). */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SectionHeaderContent(
    viewState: GroupedDepositTransactionsListViewState,
    actionHandler: (GroupedDepositTransactionsListEvent) -> Unit,
) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Close only sends CloseClicked; dismissing the screen is up to the handler.
        IconButton(onClick = { actionHandler(GroupedDepositTransactionsListEvent.CloseClicked) }) {
            Icon(Icons.Default.Close, contentDescription = null)
        }
    }
}

/** How many deposits were paid out together, and when. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ScreenContent(
    viewState: GroupedDepositTransactionsListViewState,
    actionHandler: (GroupedDepositTransactionsListEvent) -> Unit,
) {
    // SpaceBetween places the deposit count at the start edge and the time string at the end edge.
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        WidgetScreens.renderMessage(viewState.amountOfDeposits, Modifier)
        SecondaryText(viewState.timeString)
    }
}

/** One row per deposit; a tap opens its transaction (TransactionClicked). */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ScreenContentSpacedList(
    viewState: GroupedDepositTransactionsListViewState,
    scrollState: ScrollState,
    actionHandler: (GroupedDepositTransactionsListEvent) -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        // The rows sit in a plain Column rather than a lazy list, so every row composes at once
        // inside the frame's scroll.
        viewState.deposits.forEach { deposit ->
            WidgetScreens.renderStatus(deposit) {
                // Each click lambda holds its own deposit, so the event carries that deposit's
                // transaction.
                actionHandler(GroupedDepositTransactionsListEvent.TransactionClicked(deposit.transaction))
            }
        }
    }
}
