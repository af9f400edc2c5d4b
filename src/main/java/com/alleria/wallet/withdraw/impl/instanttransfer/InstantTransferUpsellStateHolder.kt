/*
 * The upsell screen's saved state, which holds only the connection given in its input.
 */
package com.alleria.wallet.withdraw.impl.instanttransfer

import com.alleria.models.api.plaid.PlaidConnection
import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize

@Parcelize
data class InstantTransferUpsellStateHolder(val connection: PlaidConnection): StateHolder
