/*
 * Defines Finish, the parcelable output that carries the resulting AtmLimitState.
 */
package com.alleria.wallet.atm.impl.limits

import account.model.AtmLimitState
import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

class AtmLimitsOutput {

    @Parcelize
    data class Finish(
        val atmLimitState: AtmLimitState,
    ) : ViewStateParcelable
}
