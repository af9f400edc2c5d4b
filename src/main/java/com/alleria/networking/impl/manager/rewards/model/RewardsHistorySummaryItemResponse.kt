/*
 * Holds one month of the rewards history summary: a year_month string and an integer
 * total_user_commission, both required in JSON.
 */
package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardsHistorySummaryItemResponse(
    @Json(name = "year_month")
    val yearMonth: String,
    @Json(name = "total_user_commission")
    val totalUserCommission: Int,
)
