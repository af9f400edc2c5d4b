package com.alleria.networking.impl.manager.wallet.p2.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A [StoreLocationsResponse] model of response
 */
@JsonClass(generateAdapter = true)
internal data class StoreLocationsResponse(
    @Json(name = "name") val name: String,
    @Json(name = "address") val address: String,
    @Json(name = "city") val city: String,
    @Json(name = "state") val state: String?,
    @Json(name = "postal_code") val postalCode: String?,
    @Json(name = "latitude") val latitude: String,
    @Json(name = "longitude") val longitude: String,
    @Json(name = "metadata") val metadata: Map<String, String>?,
)
