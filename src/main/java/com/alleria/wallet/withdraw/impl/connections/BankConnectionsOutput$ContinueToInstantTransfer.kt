package com.alleria.wallet.withdraw.impl.connections

import bankconnections.CardActionState
import com.alleria.models.api.plaid.PlaidConnection
import kotlinx.parcelize.Parcelize

/**
 * Emitted only for a new connection that has an instant transfer account.
 */
@Parcelize
data class `BankConnectionsOutput$ContinueToInstantTransfer`(
    val connection: PlaidConnection,
) : CardActionState {
    override fun toString(): String = "ContinueToInstantTransfer(connection=$connection)"
}
