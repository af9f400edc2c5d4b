/*
 * The Parcelable input for the upsell screen, carrying the single connection taken from
 * NavigateToInstantTransferUpsell.
 */
package com.alleria.wallet.withdraw.impl.instanttransfer

import com.alleria.models.api.plaid.PlaidConnection
import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Parcelize
data class InstantTransferUpsellInput(
    val connection: PlaidConnection
): ScreenInput
