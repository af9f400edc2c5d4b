/*
 * A rewards location holding an address that may be null or absent and coordinates that must be
 * present, each parsed by its own type's adapter.
 */
package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardsLocationResponse(
    @Json(name = "address")
    val address: RewardsAddressResponse?,
    @Json(name = "coordinates")
    val coordinates: RewardsCoordinatesResponse,
)
