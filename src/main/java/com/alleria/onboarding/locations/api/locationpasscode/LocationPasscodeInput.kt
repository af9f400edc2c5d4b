/*
 * Parcelable screen input carrying a location id and a showClose flag.
 */
package com.alleria.onboarding.locations.api.locationpasscode

import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationPasscodeInput(
    val locationId: String,
    val showClose: Boolean
) : ScreenInput
