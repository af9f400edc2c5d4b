/*
 * Stores user preferences as JSON. hasSeenIntroTour defaults to false.
 */
package com.alleria.models.api.valsavex

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValsaVexPreferences(
    val hasSeenIntroTour: Boolean = false,
)
