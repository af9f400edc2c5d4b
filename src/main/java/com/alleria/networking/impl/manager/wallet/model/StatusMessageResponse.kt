/*
 * Message with a required header and body plus an optional contact phone and email, which stay
 * null when absent or null in JSON.
 */
package com.alleria.networking.impl.manager.wallet.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatusMessageResponse(
    @Json(name = "header") val header: String,
    @Json(name = "body") val body: String,
    @Json(name = "contact_phone") val contactPhoneNumber: String?,
    @Json(name = "contact_email") val contactEmail: String?
)
