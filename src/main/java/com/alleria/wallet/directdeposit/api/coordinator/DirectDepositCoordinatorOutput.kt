/*
 * Parcelable output of the direct deposit coordinator, whose only case, Submitted, carries no
 * data.
 */
package com.alleria.wallet.directdeposit.api.coordinator

import kotlinx.parcelize.Parcelize
import app.coordinator.ViewStateParcelable

sealed interface DirectDepositCoordinatorOutput : ViewStateParcelable {
    @Parcelize
    data object Submitted : DirectDepositCoordinatorOutput
}
