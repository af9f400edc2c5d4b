package com.alleria.onboarding.locations.api.milero

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface MileRoCoordinatorOutput : Parcelable {
    /**
     * User has canceled
     */
    @Parcelize
    data object Canceled : MileRoCoordinatorOutput

    /**
     * Success carries only the location's name, not its id.
     */
    @Parcelize
    data class Success(val locationName: String) : MileRoCoordinatorOutput
}
