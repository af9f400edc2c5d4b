/*
 * Request body for an address update, mapped to snake_case keys. Missing address_2 defaults to
 * null and missing country defaults to "US".
 */
package com.alleria.networking.impl.manager.v2users.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateAddressCodeRequest(

    @Json(name = "address_1")
    val addressLine1: String,

    @Json(name = "address_2")
    val addressLine2: String? = null,

    @Json(name = "city")
    val city: String,

    @Json(name = "state")
    val state: String,

    @Json(name = "zip")
    val zip: String,

    @Json(name = "country")
    val country: String = "US"
)
