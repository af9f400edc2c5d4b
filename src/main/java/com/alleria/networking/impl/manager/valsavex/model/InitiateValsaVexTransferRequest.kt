/*
 * Transfer request carrying a correlation id and an amount in cents, sent as JSON "amount".
 */
package com.alleria.networking.impl.manager.valsavex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class InitiateValsaVexTransferRequest(
    @Json(name = "correlation_id") val correlationId: String,
    @Json(name = "amount") val amountInCents: Int,
)
