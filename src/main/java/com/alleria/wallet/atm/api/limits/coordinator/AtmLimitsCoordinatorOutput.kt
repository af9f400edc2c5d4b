/*
 * Wraps Finish, a parcelable UI effect that carries an AtmLimitState.
 */
package com.alleria.wallet.atm.api.limits.coordinator

import account.model.AtmLimitState
import app.ui.effect.UiEffectMarker
import kotlinx.parcelize.Parcelize

class AtmLimitsCoordinatorOutput {

    @Parcelize
    data class Finish(val atmLimitState: AtmLimitState) : UiEffectMarker
}
