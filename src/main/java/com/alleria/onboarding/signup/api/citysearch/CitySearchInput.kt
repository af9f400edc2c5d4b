/*
 * Parcelable screen arguments for city search: an optional org id, the org name and a close-button
 * flag.
 */
package com.alleria.onboarding.signup.api.citysearch

import android.os.Parcelable
import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Parcelize
public data class CitySearchInput(
    public val orgId: Long?,
    public val orgName: String,
    public val showClose: Boolean,
) : ScreenInput, Parcelable
