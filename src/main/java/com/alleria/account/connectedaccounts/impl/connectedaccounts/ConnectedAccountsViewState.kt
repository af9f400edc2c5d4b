/*
 * Immutable state of the connected-accounts screen: its two loader flags, linked bank rows, card
 * texts and icon, an optional action sheet, the ValsaVex flag and an optional snackbar message.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts

import app.coordinator.ViewState
import com.alleria.wallet.withdraw.api.connections.BankConnectionSettingsViewItem

/**
 * Only message has a default, so every other field must be passed when building a state.
 */
data class ConnectedAccountsViewState(
    val showFullScreenLoader: Boolean,
    val bankAccounts: List<BankConnectionSettingsViewItem>,
    val debitCardDetails: String?,
    val valsaVexCardDetails: String?,
    val cardIcon: Int?,
    val showOverlayLoader: Boolean,
    val actionSheet: ActionViewState?,
    val isValsaVexEnabled: Boolean,
    /** A message shown over the list (the snackbar); none by default. */
    val message: ConnectedAccountsNotice? = null,
) : ViewState
