/*
 * Declares the three parcelable inputs that can start the Plaid coordinator: adding a bank, or
 * initializing or updating a link with an optional connection and id.
 */
package com.alleria.wallet.managefunds.api.plaid

import com.alleria.models.api.plaid.PlaidConnection
import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

/** Groups the inputs accepted by the Plaid coordinator. */
sealed class PlaidCoordinatorInput : ScreenInput {

    @Parcelize
    data object AddBank : PlaidCoordinatorInput()

    /**
     * Both fields are nullable, so callers may pass neither.
     */
    @Parcelize
    data class InitializeWithToken(
        val contextualPlaidConnection: PlaidConnection?,
        val connectionId: Long?
    ) : PlaidCoordinatorInput()

    @Parcelize
    data class UpdateLink(
        val contextualPlaidConnection: PlaidConnection?,
        val connectionId: Long?
    ) : PlaidCoordinatorInput()
}
