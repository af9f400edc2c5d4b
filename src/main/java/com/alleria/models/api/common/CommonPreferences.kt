/*
 * Holds app-wide preference values as an immutable Moshi-serializable record in which every
 * property has a default, so any field missing from JSON can fall back to it.
 */
package com.alleria.models.api.common

import com.alleria.models.api.profile.ThemeSetting
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class CommonPreferences(
    val lastReviewPromptTime: ZonedDateTime? = null,
    val themeSetting: ThemeSetting = ThemeSetting.SYSTEM,
    val madeDecisionAboutLocationPermissions: Boolean = false,
    val shownScheduledMaintenanceIds: Set<String> = setOf(),
    val shownActiveMaintenanceIds: Set<String> = setOf(),
)
