/*
 * Sealed set of parcelable outputs: two data-free click events and one verification result.
 */
package com.alleria.onboarding.locations.api.locationpasscode

import android.os.Parcelable
import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

sealed interface LocationPasscodeOutput : ViewStateParcelable {
    @Parcelize
    data object BackClicked : LocationPasscodeOutput

    @Parcelize
    data object CloseClicked : LocationPasscodeOutput

    /**
     * This is the only output carrying data, and it echoes back a location id.
     */
    @Parcelize
    data class PasscodeVerified(val locationId: String) : LocationPasscodeOutput
}
