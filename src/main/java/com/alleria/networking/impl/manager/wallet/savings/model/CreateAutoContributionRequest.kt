/*
 * Request body for creating an auto-contribution. The date and pattern are sent as plain strings,
 * and the three schedule details default to null so callers set only those their pattern uses.
 */
package com.alleria.networking.impl.manager.wallet.savings.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CreateAutoContributionRequest(
    @Json(name = "next_contribution_date")
    val nextContributionDate: String,
    @Json(name = "amount")
    val amountInCents: Int,
    @Json(name = "pattern_type")
    val patternType: String,
    @Json(name = "day_of_week")
    val dayOfWeek: String? = null,
    @Json(name = "day_of_month")
    val dayOfMonth: Int? = null,
    @Json(name = "every_x_weeks")
    val everyXWeeks: Int? = null
)
