package com.alleria.wallet.managefunds.api.plaid

import com.alleria.models.api.plaid.PlaidConnection
import coordinator.CoordinatorOutput
import kotlinx.parcelize.Parcelize

/** Groups the results returned by the Plaid coordinator. */
object PlaidCoordinatorOutput {

    @Parcelize
    data object Canceled : CoordinatorOutput

    /**
     * Only this result carries data; Canceled and Reconnected carry nothing.
     */
    @Parcelize
    data class NewConnection(val newConnection: PlaidConnection) : CoordinatorOutput

    @Parcelize
    data object Reconnected : CoordinatorOutput
}
