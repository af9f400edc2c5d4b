package com.alleria.account.connectedaccounts.impl.connectedaccounts

import app.coordinator.ViewState

/**
 * Immutable snapshot of the screen. Data class equality makes a state with identical fields
 * compare equal to the previous one.
 */
data class ConnectedAccountsViewState(
    val showFullScreenLoader: Boolean,
    val bankAccounts: List<BankAccountForProductsItem>,
    val debitCardDetails: String?,
    val valsaVexCardDetails: String?,
    val cardIcon: Int?,
    val showOverlayLoader: Boolean,
    val bottomSheetMode: ConnectedAccountsAction?,
    val isValsaVexEnabled: Boolean
) : ViewState
