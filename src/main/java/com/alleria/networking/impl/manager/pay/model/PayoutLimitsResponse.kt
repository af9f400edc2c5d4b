/*
 * Carries the daily and per-period payout limits as Long values; neither key has a default, so
 * both must be present in the JSON.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayoutLimitsResponse(
    @Json(name = "daily_limit") val dailyLimit: Long,
    @Json(name = "period_limit") val periodLimit: Long,
)
