/*
 * Declares the three parcelable results the Plaid coordinator can report: cancellation, a new
 * connection carrying its PlaidConnection, or a reconnection that carries no data.
 */
package com.alleria.wallet.managefunds.api.plaid

import com.alleria.models.api.plaid.PlaidConnection
import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

/** Groups the results returned by the Plaid coordinator. */
sealed interface PlaidCoordinatorOutput : ViewStateParcelable {

    @Parcelize
    data object Canceled : PlaidCoordinatorOutput

    @Parcelize
    data class NewConnection(val newConnection: PlaidConnection) : PlaidCoordinatorOutput

    @Parcelize
    data object Reconnected : PlaidCoordinatorOutput
}
