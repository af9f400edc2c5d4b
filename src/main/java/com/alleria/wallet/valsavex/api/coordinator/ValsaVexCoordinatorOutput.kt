/*
 * Parcelable output of the ValsaVex coordinator, whose only case, Finish, marks the flow as done.
 */
package com.alleria.wallet.valsavex.api.coordinator

import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

sealed interface ValsaVexCoordinatorOutput : ViewStateParcelable {
    @Parcelize
    data object Finish : ValsaVexCoordinatorOutput
}
