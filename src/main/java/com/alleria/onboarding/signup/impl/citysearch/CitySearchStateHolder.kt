/*
 * Parcelable StateHolder that keeps a nullable organization id, the organization name, showClose
 * and the city list.
 */
package com.alleria.onboarding.signup.impl.citysearch

import kotlinx.parcelize.Parcelize
import app.coordinator.StateHolder

@Parcelize
internal data class CitySearchStateHolder(
    val orgId: Long?,
    val orgName: String,
    val showClose: Boolean,
    val cities: List<String>,
) : StateHolder
