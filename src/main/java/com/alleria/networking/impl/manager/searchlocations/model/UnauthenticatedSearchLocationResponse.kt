/*
 * Location search result in which every field has a default, either an empty string or 0.0, so any
 * subset of keys may be absent. The adapter passes along which keys were read, and Kotlin fills in
 * the rest.
 */
package com.alleria.networking.impl.manager.searchlocations.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnauthenticatedSearchLocationResponse(
    @Json(name = "address") val address: String = "",
    @Json(name = "city") val city: String = "",
    @Json(name = "country") val country: String = "",
    @Json(name = "latitude") val latitude: Double = 0.0,
    @Json(name = "locationID") val locationID: String = "",
    @Json(name = "longitude") val longitude: Double = 0.0,
    @Json(name = "name") val name: String = "",
    @Json(name = "state") val state: String = "",
    @Json(name = "zip") val zip: String = "",
    @Json(name = "idp_sso_url") val idpSsoUrl: String = ""
)
