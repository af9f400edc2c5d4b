package com.alleria.networking.impl.manager.valsavex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.time.ZonedDateTime

/**
 * Data class representing the response containing an EBT session token and its expiration date.
 *
 * @property token The session token.
 * @property expirationDate The expiration date and time of the session token.
 */
@JsonClass(generateAdapter = true) // Ensures Moshi generates an adapter for serialization/deserialization.
data class ValsaVexSessionTokenResponse(
    @Json(name = "token") val token: String, // The session token.
    @Json(name = "expiration_date") val expirationDate: ZonedDateTime // The expiration date and time of the token.
)
