package com.alleria.wallet.managefunds.api.plaid

import com.alleria.models.api.plaid.PlaidConnection
import coordinator.CoordinatorInput
import kotlinx.parcelize.Parcelize

/** Groups the inputs accepted by the Plaid coordinator. */
object PlaidCoordinatorInput {

    /**
     * Both inputs below take a nullable connection and a nullable id, so either may be absent.
     */
    @Parcelize
    data object AddBank : CoordinatorInput()

    @Parcelize
    data class InitializeWithToken(
        val contextualPlaidConnection: PlaidConnection?,
        val connectionId: Long?
    ) : CoordinatorInput()

    @Parcelize
    data class UpdateLink(
        val contextualPlaidConnection: PlaidConnection?,
        val connectionId: Long?
    ) : CoordinatorInput()
}
