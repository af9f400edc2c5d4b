/*
 * Carries a user id that may arrive under user_id or under userId, each filling its own nullable
 * property.
 */
package com.alleria.networking.impl.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserIdResponse(
    @Json(name = "user_id") val userId: String?,
    @Json(name = "userId") val userIdAlternate: String?,
)
