/*
 * Request body pairing a location id with a passcode, keyed location_id and passcode in JSON.
 */
package com.alleria.networking.impl.manager.location.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class VerifyPasscodeRequest(
    @Json(name = "location_id") val locationId: String,
    @Json(name = "passcode") val passcode: String,
)
