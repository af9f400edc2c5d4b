package com.alleria.wallet.core.impl.coordinator

import app.wallet.ui3.WalletToolbarRowViewState
import com.alleria.models.api.ewa.OrganizationSettings
import com.alleria.models.api.wallet.CardAccount
import com.alleria.wallet.core.impl.main.WalletMainViewState
import java.math.BigDecimal

/**
 * Stores the card account and copies allowMinorAccounts from the organization settings into the
 * holder.
 */
internal class WalletStateUpdate(
    private val cardAccount: CardAccount,
    private val organizationSettings: OrganizationSettings,
) : (WalletCoordinatorStateHolder) -> WalletCoordinatorStateHolder {

    override fun invoke(holder: WalletCoordinatorStateHolder): WalletCoordinatorStateHolder {
        return holder.copy(
            cardAccount = cardAccount,
            allowMinorAccounts = organizationSettings.allowMinorAccounts,
        )
    }
}

/**
 * Fills the main view state from the card account and the organization settings: the loaders go
 * off, the toolbar gets the co-brand logo and the masked account number, the balance row moves the
 * shown balance to previousBalance and takes the account's available balance.
 */
internal class WalletMainViewStateUpdate(
    private val organizationSettings: OrganizationSettings,
    private val cardAccount: CardAccount,
) : (WalletMainViewState) -> WalletMainViewState {

    override fun invoke(viewState: WalletMainViewState): WalletMainViewState {
        // With no ACH account the toolbar gets a null subtitle.
        val ach = cardAccount.ach
        // Masked ACH account number (its last four digits), shown only when an ACH account exists
        val maskedAccount = if (ach != null) "\u2022\u2022\u2022 ${ach.accountNumber.takeLast(4)} " else null
        val balance = cardAccount.getAvailableBalance()
        // The negative-balance note needs a balance below zero caused by a pending dispute, so a
        // balance of -5 with no disputed amount shows no note.
        return viewState.copy(
            showFullscreenLoader = false,
            showOverlayLoader = false,
            isRefreshing = false,
            showCashFlow = organizationSettings.showCashFlow,
            accountPartiallyClosed = cardAccount.isPendingClosure(),
            toolbarRowViewState = WalletToolbarRowViewState(organizationSettings.coBrandLogoUrl, maskedAccount),
            balanceRowViewState = viewState.balanceRowViewState.copy(
                currentBalance = balance,
                previousBalance = viewState.balanceRowViewState.currentBalance,
                isBalanceNegativeFromDispute = balance < BigDecimal.ZERO && cardAccount.disputeBalanceInCents > 0,
            ),
            cardsRowViewState = viewState.cardsRowViewState.copy(cardAccount = cardAccount),
        )
    }
}
