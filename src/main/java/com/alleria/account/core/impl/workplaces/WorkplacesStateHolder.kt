/*
 * Parcelable state holding the workplace list and a string resource id, ewaFeatureNameRes.
 */
package com.alleria.account.core.impl.workplaces

import com.alleria.models.api.location.Location
import kotlinx.parcelize.Parcelize
import app.coordinator.StateHolder

@Parcelize
data class WorkplacesStateHolder(val workplaces: List<Location>, val ewaFeatureNameRes: Int) : StateHolder
