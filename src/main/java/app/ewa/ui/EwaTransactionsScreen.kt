/*
 * Draws the EWA transactions list from its view state and turns every tap into an
 * EwaTransactionsListEvent passed to onAction. The top button is back or close depending on
 * showBack, followed by the title. Below it is either a centred spinner while isLoading or a lazy
 * list of TransactionItem rows, whose detail tap sends TransactionClicked with that row's value.
 * EwaTransactionsScreenContent exposes the same screen statically, taking the generic ViewState
 * and casting it.
 */
package app.ewa.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui3.HeaderText
import com.alleria.R
import ewalist.EwaTransactionsListEvent
import ewalist.EwaTransactionsListViewState
import app.coordinator.ViewState

/**
 * The EWA transactions list: a back (or close) button, the title, and the transactions under their
 * payout-month headers; a tap on a transaction opens its details. A spinner shows while loading.
 */
@Composable
fun EwaTransactionsScreen(
    viewState: EwaTransactionsListViewState,
    onAction: (EwaTransactionsListEvent) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize().safeDrawingPadding()) {
        // Exactly one top button shows: back sends BackClicked and close sends CloseClicked, and
        // the screen leaves it to the receiver to tell them apart.
        if (viewState.showBack) {
            IconButton(onClick = { onAction(EwaTransactionsListEvent.BackClicked) }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.ewa_transactions_back))
            }
        } else {
            IconButton(onClick = { onAction(EwaTransactionsListEvent.CloseClicked) }) {
                Icon(Icons.Default.Close, contentDescription = stringResource(R.string.ewa_transactions_close))
            }
        }
        HeaderText(
            text = stringResource(R.string.ewa_transactions_title),
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        // While loading, the list is not drawn at all, even if items are already present.
        if (viewState.isLoading) {
            Box(modifier = Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Each element of items becomes one row. An empty list leaves only the header,
                // with no placeholder.
                items(viewState.items) { item ->
                    TransactionItem(
                        item = item,
                        launchTransactionDetails = { onAction(EwaTransactionsListEvent.TransactionClicked(it)) },
                    )
                }
            }
        }
    }
}

/** The EWA transactions list screen under the name its fragment calls it by (showOfferScreen). */
object EwaTransactionsScreenContent {
    /**
     * JvmStatic lets Java callers reach it without the object instance. The cast requires an
     * EwaTransactionsListViewState; any other ViewState throws ClassCastException.
     */
    @JvmStatic
    @Composable
    fun showOfferScreen(viewState: ViewState, onAction: (EwaTransactionsListEvent) -> Unit) =
        EwaTransactionsScreen(viewState as EwaTransactionsListViewState, onAction)
}
