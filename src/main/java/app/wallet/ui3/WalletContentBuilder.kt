/*
 * Builds the lambdas that the wallet screens pass to Compose and to screen setup.
 * walletMainContent emits the list in a fixed order: header, summary, card row, quick actions and
 * mode tabs. It then adds a tail chosen by the content mode, either keyed transaction rows plus an
 * optional loading row, or keyed cash flow rows. The smaller helpers store a layout's root
 * position and dp size into states, set up a banner-state screen scope, and build an accessibility
 * description.
 */
package app.wallet.ui3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.round
import com.alleria.generic.api.GenericSimpleInput
import com.alleria.generic.impl.GenericSimpleFragment
import com.alleria.wallet.core.impl.main.WalletMainViewState
import com.alleria.wallet.core.impl.main.model.ContentMode
import androidx.compose.foundation.layout.WindowInsets as q0_2
import app.banner.BannerState as GenericScreenScope

// Items of the wallet's main list; the tail depends on the selected content mode.
internal fun walletMainContent(
    viewState: WalletMainViewState,
    actionHandler: (Any) -> Unit,
    summaryState: MutableState<*>
): LazyListScope.() -> Unit = {
    item(content = walletLazyItem(viewState, actionHandler, 0))
    item {
        // The summary sits between the header (index 0) and the card row (index 1), so
        // walletLazyItem indexes do not match list positions.
        WalletSummary(viewState, summaryState, actionHandler)
    }
    item(content = walletLazyItem(viewState, actionHandler, 1))
    item(content = walletLazyItem(viewState, actionHandler, 2))
    item(content = walletLazyItem(viewState, actionHandler, 3))
    when (viewState.contentMode) {
        is ContentMode.TransactionsContent -> {
            // A transaction without an id falls back to its list index as key; for example, a null
            // id at index 3 gives key 3.
            val transactionsViewState = viewState.transactionsViewState
            val transactions = transactionsViewState.transactions
            items(
                count = transactions.size,
                key = { index -> transactions[index].id ?: index }
            ) { index ->
                WalletTransactionItem(transactions[index], transactionsViewState, actionHandler)
            }
            // While more transactions are being fetched, one loading row follows them.
            if (transactionsViewState.isLoadingMore) {
                item {
                    TransactionsLoadingItem()
                }
            }
        }
        is ContentMode.CashFlowContent -> {
            // Cash flow rows use the same keying as transactions; this mode has no loading row.
            val cashFlowRowsViewState = viewState.cashFlowRowsViewState
            val cashFlowRowItems = cashFlowRowsViewState.cashFlowRowItems
            items(
                count = cashFlowRowItems.size,
                key = { index -> cashFlowRowItems[index].id ?: index }
            ) { index ->
                CashFlowRowItem(cashFlowRowItems[index], actionHandler, cashFlowRowsViewState)
            }
        }
    }
}

// Stores the root position and the size in dp of the measured layout.
fun trackPositionAndSize(
    position: MutableState<IntOffset>,
    size: MutableState<DpSize>,
    density: Density
): (LayoutCoordinates) -> Unit = { coords ->
    position.value = coords.positionInRoot().round()
    size.value = with(density) {
        // The pixel size is converted with the supplied density, so 300 px at density 2.0 gives
        // 150 dp. The root position is rounded from float to whole pixels.
        DpSize(coords.size.width.toDp(), coords.size.height.toDp())
    }
}

/**
 * The navigation icon is set before the toolbar; a null contentPadding skips the padding call.
 */
fun genericScreenSetup(
    title: String,
    onNavigationClick: () -> Unit,
    contentPadding: q0_2?
): GenericScreenScope.() -> Unit = {
    navigationIconRes = 2131231212
    setToolbar(title, onNavigationClick = onNavigationClick)
    if (contentPadding != null) {
        setContentPadding(contentPadding)
    }
}

/**
 * All setup is delegated to GenericSimpleFragment.setUpScreen, with the receiver scope passed as
 * its last argument.
 */
fun genericSimpleScreenSetup(
    input: GenericSimpleInput,
    contentPadding: q0_2,
    fragment: GenericSimpleFragment
): GenericScreenScope.() -> Unit = {
    GenericSimpleFragment.setUpScreen(input, contentPadding, fragment, this)
}

/**
 * The value is put into the string as text, so prefix "Card", value 2 and detail "locked" give
 * "Card 2: locked"; a null value prints as "null".
 */
fun contentDescriptionSemantics(
    prefix: String,
    value: Any?,
    detail: String
): SemanticsPropertyReceiver.() -> Unit = {
    contentDescription = "$prefix $value: $detail"
}
