/*
 * Parcelable holder for the single location id this flow keeps.
 */
package com.alleria.onboarding.locations.impl.locationpasscode

import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class LocationPasscodeStateHolder(val locationId: String) : StateHolder
