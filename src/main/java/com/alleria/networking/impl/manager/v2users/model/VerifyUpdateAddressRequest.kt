/*
 * Request body that adds a required verification code to the same address fields as
 * UpdateAddressCodeRequest. address_2 defaults to null and country defaults to "US" when omitted.
 */
package com.alleria.networking.impl.manager.v2users.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyUpdateAddressRequest(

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
    val country: String = "US",

    @Json(name = "code")
    val code: String
)
