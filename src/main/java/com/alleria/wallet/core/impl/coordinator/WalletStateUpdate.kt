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
 * Fills the main view state from the card account and the organization settings.
 */
internal class WalletMainViewStateUpdate(
    private val organizationSettings: OrganizationSettings,
    private val cardAccount: CardAccount,
) : (WalletMainViewState) -> WalletMainViewState {

    override fun invoke(viewState: WalletMainViewState): WalletMainViewState {
        // With no ACH account the toolbar gets a null subtitle.
        val ach = cardAccount.ach
        // Masked ACH account number, shown only when an ACH account exists
        val maskedAccount = if (ach != null) "\u2022\u2022\u2022 ${ko.m.a0(ach.accountNumber)} " else null
        // Clears both loading and refreshing flags. The negative-balance warning needs a balance
        // below zero and an overdraft limit above zero, so a balance of -5 with a limit of 0 shows
        // no warning.
        return viewState.copy(
            isLoading = false,
            isRefreshing = false,
            showDirectDeposit = organizationSettings.showDirectDeposit,
            isEnabled = cardAccount.isEnabled(),
            toolbarRow = WalletToolbarRowViewState(organizationSettings.name, maskedAccount),
            balance = viewState.balance.copy(
                amount = cardAccount.balance(),
                showNegativeBalanceWarning = cardAccount.balance() < BigDecimal.ZERO && cardAccount.overdraftLimit > 0,
            ),
            account = viewState.account.copy(
                cardAccount = cardAccount,
                details = cardAccount.details(),
            ),
        )
    }
}
