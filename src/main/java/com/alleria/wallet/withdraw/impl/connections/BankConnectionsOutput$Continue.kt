package com.alleria.wallet.withdraw.impl.connections

import bankconnections.CardActionState
import com.alleria.models.api.plaid.PlaidAccount
import kotlinx.parcelize.Parcelize

/**
 * Carries the chosen account; equality and hashing come from that account alone.
 */
@Parcelize
data class `BankConnectionsOutput$Continue`(
    val selectedPlaidAccount: PlaidAccount,
) : CardActionState {
    override fun toString(): String = "Continue(selectedPlaidAccount=$selectedPlaidAccount)"
}
