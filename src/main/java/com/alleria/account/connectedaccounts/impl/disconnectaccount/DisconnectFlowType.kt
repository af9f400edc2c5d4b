/*
 * Names the three disconnect cases, each carrying its own details; being Parcelable lets it sit in
 * DisconnectAccountInput, the state holder and ShowDisconnectedToast.
 */
package com.alleria.account.connectedaccounts.impl.disconnectaccount

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Disconnect types
 */
sealed class DisconnectFlowType : Parcelable {

    @Parcelize
    data class WalletDebitCardFlow(val cardName: String, val cardMask: String) : DisconnectFlowType()

    @Parcelize
    data class WalletBankAccountFlow(val bankName: String, val connectionId: Long) : DisconnectFlowType()

    @Parcelize
    data object EwaAccountFlow : DisconnectFlowType()
}
