/*
 * Lists the results the connected-accounts screen hands to its parent. Back, close and EWA
 * disconnect are plain objects, while bank and debit card disconnects carry their name plus a
 * connection id or a card mask. Every case is @Parcelize, so it can be parcelled.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface ConnectedAccountsOutput : app.coordinator.ViewStateParcelable {
    @Parcelize
    data object BackClicked : ConnectedAccountsOutput

    @Parcelize
    data object CloseClicked : ConnectedAccountsOutput

    @Parcelize
    data object DisconnectEwaAccountsClicked : ConnectedAccountsOutput

    @Parcelize
    data class DisconnectWalletBankAccountClicked(
        val bankName: String,
        val connectionId: Long
    ) : ConnectedAccountsOutput

    @Parcelize
    data class DisconnectWalletDebitCardClicked(
        val cardName: String,
        val cardMask: String
    ) : ConnectedAccountsOutput
}
