/*
 * Holds a single flag, hasSeenGalveMexIntro, which is false unless JSON sets it.
 */
package com.alleria.models.api.galvemex

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GalveMexPreferences(
    val hasSeenGalveMexIntro: Boolean = false,
)
