package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The street address of a rewards merchant location; every field may be absent. */
@JsonClass(generateAdapter = true)
data class RewardsAddressResponse(
    @Json(name = "address") val address: String?,
    @Json(name = "city") val city: String?,
    @Json(name = "state") val state: String?,
    @Json(name = "zipcode") val zipcode: String?,
)
