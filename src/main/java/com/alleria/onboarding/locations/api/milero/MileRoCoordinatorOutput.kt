/*
 * Sealed, parcelable outcomes of a coordinator: a data-free cancel, or a success that carries a
 * location name.
 */
package com.alleria.onboarding.locations.api.milero

import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

sealed interface MileRoCoordinatorOutput : ViewStateParcelable {
    /**
     * User has canceled
     */
    @Parcelize
    data object Canceled : MileRoCoordinatorOutput

    @Parcelize
    data class Success(val locationName: String) : MileRoCoordinatorOutput
}
