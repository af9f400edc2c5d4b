/*
 * Shape of one location's info in JSON: location_name and address must be present, while
 * alternate_name falls back to "" and organization_id to null.
 */
package com.alleria.networking.impl.manager.v2users.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationInfoResponse(
    @Json(name = "location_name")
    val locationName: String,
    @Json(name = "alternate_name")
    val alternateName: String = "",
    @Json(name = "address")
    val address: String,
    @Json(name = "organization_id")
    val organizationId: String? = null,
)
