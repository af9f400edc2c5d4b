/*
 * Reply model with two required string fields, user_id and verified; verified is text, not a
 * boolean.
 */
package com.alleria.networking.impl.manager.auth.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class EmailVerifiedResponse(
    @Json(name = "user_id") val userId: String,
    @Json(name = "verified") val isVerified: String,
)
