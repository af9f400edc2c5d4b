/*
 * Request body pairing a phone number with a verification code, sent as phone_number and
 * verification_code.
 */
package com.alleria.networking.impl.manager.uberprocard.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogInRequest(
        @Json(name = "phone_number") val phoneNumber: String,
        @Json(name = "verification_code") val verificationCode: String
)
