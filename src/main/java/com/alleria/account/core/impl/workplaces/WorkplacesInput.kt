/*
 * Parcelable screen input holding the list of workplace locations to show.
 */
package com.alleria.account.core.impl.workplaces

import com.alleria.models.api.location.Location
import kotlinx.parcelize.Parcelize
import app.coordinator.ScreenInput

@Parcelize
data class WorkplacesInput(val locations: List<Location>) : ScreenInput
