/*
 * Parcelable input carrying the Plaid connections this screen starts with.
 */
package com.alleria.wallet.withdraw.impl.connections

import com.alleria.models.api.plaid.PlaidConnection
import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Parcelize
data class BankConnectionsInput(
    val connections: List<PlaidConnection>,
) : ScreenInput
