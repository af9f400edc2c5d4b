/*
 * Response body that holds a token string read from the JSON key token.
 */
package com.alleria.networking.impl.manager.auth.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenResponse(
    @Json(name = "token") val token: String
)
