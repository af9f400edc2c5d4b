/*
 * Wraps a single required, non-null token read from the JSON key token.
 */
package com.alleria.networking.impl.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserTokenInfoResponse(
    @Json(name = "token") val token: String,
)
