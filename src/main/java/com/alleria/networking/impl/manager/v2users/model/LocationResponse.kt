/*
 * Location as served in JSON: an id plus nested info and settings objects, all three required with
 * no defaults.
 */
package com.alleria.networking.impl.manager.v2users.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationResponse(
    @Json(name = "location_id")
    val locationId: String,
    @Json(name = "location_info")
    val locationInfo: LocationInfoResponse,
    @Json(name = "location_settings")
    val locationSettings: LocationSettingsResponse,
)
