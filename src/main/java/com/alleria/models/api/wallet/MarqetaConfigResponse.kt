/*
 * Moshi-parsed response holding one required string from the JSON key program_short_code.
 */
package com.alleria.models.api.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarqetaConfigResponse(
    @Json(name = "program_short_code")
    val programShortCode: String
)
