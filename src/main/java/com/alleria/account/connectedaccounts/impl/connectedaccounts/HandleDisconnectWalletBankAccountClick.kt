/*
 * View event to disconnect the wallet bank account with connectionId, carrying its bank name.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts

internal data class HandleDisconnectWalletBankAccountClick(
    val bankName: String,
    val connectionId: Long
) : ConnectedAccountsViewEvent
