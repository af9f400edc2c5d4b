/*
 * Holds the old and new phone numbers plus a passcode sent under access_code; all three are
 * required strings.
 */
package com.alleria.networking.impl.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewPhoneNumberCodeRequest(
    @Json(name = "old_phone_number") val oldPhoneNumber: String,
    @Json(name = "new_phone_number") val newPhoneNumber: String,
    @Json(name = "access_code") val passcode: String,
)
