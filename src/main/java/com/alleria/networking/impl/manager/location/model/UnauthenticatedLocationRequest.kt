/*
 * Request body carrying one location id, serialized under the JSON key location_id.
 */
package com.alleria.networking.impl.manager.location.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class UnauthenticatedLocationRequest(
    @Json(name = "location_id") val locationId: String,
)
