/*
 * Holds the weekly withdrawal limit, the number of withdrawals already used this week and an
 * optional reset time, each read from a snake_case JSON key.
 */
package com.alleria.networking.impl.manager.otcwithdrawals.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class OtcWithdrawalsResponse(
    @Json(name = "num_withdrawals_allowed") val numWithdrawalsAllowed: Int,
    @Json(name = "withdrawals_this_week") val withdrawalsThisWeek: Int,
    @Json(name = "reset_time") val resetTime: ZonedDateTime?
)
