package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The map position of a rewards merchant location; both values are required. */
@JsonClass(generateAdapter = true)
data class RewardsCoordinatesResponse(
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double,
)
