/*
 * Request body for a payout, mapping each property to its JSON key.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Omitting tip defaults it to "0".
 */
@JsonClass(generateAdapter = true)
data class PayoutRequest(
        @Json(name = "amount") val amount: String,
        @Json(name = "tip") val tip: String = "0",
        @Json(name = "location_id") val locationId: String,
        @Json(name = "signature") val signatureImageBase64: String?
)
