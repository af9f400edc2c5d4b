package com.alleria.networking.impl.manager.rewards.model

import moshi.Json
import moshi.JsonClass

/**
 * address may be absent or null. coordinates must be present and non-null.
 */
@JsonClass(generateAdapter = true)
internal data class RewardsLocationResponse(
    @Json(name = "address")
    val address: RewardsAddressResponse?,
    @Json(name = "coordinates")
    val coordinates: RewardsCoordinatesResponse,
)
