/*
 * Carries the old phone number, new phone number and a token, serialized as a JSON object with
 * three required, non-null string fields.
 */
package com.alleria.networking.impl.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyNewPhoneTokenRequest(
    @Json(name = "old_phone_number")
    val oldPhoneNumber: String,
    @Json(name = "new_phone_number")
    val newPhoneNumber: String,
    @Json(name = "token")
    val token: String
)
