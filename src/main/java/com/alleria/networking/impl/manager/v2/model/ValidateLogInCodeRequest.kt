/*
 * Pairs a phone number with the code to check, under the JSON keys phone and code.
 */
package com.alleria.networking.impl.manager.v2.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateLogInCodeRequest(
    @Json(name = "phone")
    val phoneNumber: String,
    @Json(name = "code")
    val code: String
)
