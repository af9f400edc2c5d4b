/*
 * Carries a phone number, which travels in JSON under the key phone rather than phoneNumber.
 */
package com.alleria.networking.impl.manager.v2.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetLogInCodeRequest(
    @Json(name = "phone")
    val phoneNumber: String,
)
