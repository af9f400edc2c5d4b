/*
 * Holds the optional status of a payout request reply, null by default.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestPayoutResponse(
	@Json(name = "status") val status: String? = null
)
