/*
 * Holds a phone number, sent under the key old_phone_number, and a passcode, sent under
 * access_code.
 */
package com.alleria.networking.impl.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhonePasscodeMatchRequest(
    @Json(name = "old_phone_number") val phoneNumber: String,
    @Json(name = "access_code") val passcode: String,
)
