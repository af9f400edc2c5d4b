/*
 * Models one limit entry from a JSON reply. It has two required strings and a required monthly
 * increase count. Five optional integers fall back to 0 when their key is absent, and two optional
 * timestamps are kept as text.
 */
package com.alleria.networking.impl.manager.wallet.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AtmLimitResponse(
    @Json(name = "control_type")
    val controlType: String,
    @Json(name = "limit_type")
    val type: String,
    @Json(name = "value")
    val value: Int? = 0,
    @Json(name = "calculated_value")
    val calculated: Int? = 0,
    @Json(name = "current_max")
    val currentMax: Int? = 0,
    @Json(name = "increased_max")
    val increasedMax: Int? = 0,
    @Json(name = "increases_left_this_month")
    val increasesLeft: Int,
    @Json(name = "balance")
    val balance: Int? = 0,
    @Json(name = "balance_reset_time")
    val balanceResetTime: String?,
    @Json(name = "increase_expiration_time")
    val increaseExpirationTime: String?
)
