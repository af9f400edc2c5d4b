/*
 * Models a Spring-style error body; "status" has no default, so a body lacking it fails to decode.
 */
package com.alleria.networking.impl.response.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpringErrorResponse(
    @Json(name = "status") val responseCode: Int,
    @Json(name = "message") val displayMessage: String? = null,
    @Json(name = "reason_code") val reasonCode: String? = null
)
