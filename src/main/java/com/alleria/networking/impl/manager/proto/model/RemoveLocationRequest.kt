/*
 * Request body naming a user and a location to remove, with block set to false when not given.
 */
package com.alleria.networking.impl.manager.proto.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoveLocationRequest(
    @Json(name = "user_id") val userId: String,
    @Json(name = "location_id") val locationId: String,
    @Json(name = "block") val block: Boolean = false,
)
