/*
 * Parcelable state pairing the selected connection's id with the list of Plaid connections.
 */
package com.alleria.wallet.withdraw.impl.connections

import com.alleria.models.api.plaid.PlaidConnection
import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize

@Parcelize
data class BankConnectionsStateHolder(
    val selectedId: String,
    val plaidConnections: List<PlaidConnection>,
) : StateHolder
