package com.alleria.wallet.core.impl.main

import com.alleria.wallet.core.impl.main.model.ContentMode
import app.coordinator.ViewState
import scroll.LazyColumnScrollStateData
import app.tour2.TourImageState
import app.wallet.ui3.WalletBalanceRowViewState
import app.wallet.ui3.WalletCardsRowViewState
import app.wallet.ui3.WalletCashFlowRowsViewState
import app.wallet.ui3.WalletToolbarRowViewState
import app.wallet.ui3.WalletTransactionRowsViewState

/**
 * Immutable snapshot that WalletLandingScreen renders. The fullscreen and overlay loaders are
 * separate flags, so both can be true at once and each needs its own handling.
 */
internal data class WalletMainViewState(
    val showFullscreenLoader: Boolean,
    val showOverlayLoader: Boolean,
    val isRefreshing: Boolean,
    val showCashFlow: Boolean,
    val contentMode: ContentMode,
    val tourState: TourImageState,
    val accountPartiallyClosed: Boolean,
    val lazyColumnScrollStateData: LazyColumnScrollStateData,
    val toolbarRowViewState: WalletToolbarRowViewState,
    val balanceRowViewState: WalletBalanceRowViewState,
    val cardsRowViewState: WalletCardsRowViewState,
    val transactionRowsViewState: WalletTransactionRowsViewState,
    val cashFlowRowsViewState: WalletCashFlowRowsViewState,
) : ViewState {
    /** The list rows (app.wallet.ui3.walletMainContent) show placeholders while the first load runs. */
    val isLoading: Boolean get() = showFullscreenLoader

    /** The cards row, under the name the list rows read. */
    val walletCardsRowViewState: WalletCardsRowViewState get() = cardsRowViewState

    /** The transaction rows, under the name the list rows read. */
    val transactionsViewState: WalletTransactionRowsViewState get() = transactionRowsViewState

    /** The header row (masked account number), under the name the list rows read. */
    val headerViewState: WalletToolbarRowViewState get() = toolbarRowViewState

    /** The content tabs offered: the cash flow tab only when the cash flow is shown. */
    val contentModeOptions: List<ContentMode>
        get() = if (showCashFlow) listOf(ContentMode.TransactionsContent, ContentMode.CashFlowContent) else listOf(ContentMode.TransactionsContent)
}
