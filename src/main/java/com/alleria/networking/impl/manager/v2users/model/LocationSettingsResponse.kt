/*
 * Per-location settings in JSON; payUseTa maps to pay_use_time_and_attendance, and every field is
 * required, having no default.
 */
package com.alleria.networking.impl.manager.v2users.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationSettingsResponse(
    @Json(name = "ewa_type")
    val ewaType: String,
    @Json(name = "location_id")
    val locationId: String,
    @Json(name = "pay_use_time_and_attendance")
    val payUseTa: Boolean,
)
