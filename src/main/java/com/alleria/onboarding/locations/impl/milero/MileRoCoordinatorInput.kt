/*
 * Parcelable launch arguments for the flow: whether back navigation is disabled, whether the user
 * has no current employer, and why selection started.
 */
package com.alleria.onboarding.locations.impl.milero

import app.coordinator.ScreenInput
import com.alleria.models.api.locations.LocationSelectionFlow
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class MileRoCoordinatorInput(
    val disableBackNav: Boolean,
    val noCurrentEmployer: Boolean,
    val flowReason: LocationSelectionFlow
) : ScreenInput
