/*
 * One dated earnings entry, with a date string and an integer amount, both required in JSON.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PeriodEarningsResponseItem(
        @Json(name = "date_earned") val dateEarned: String,
        @Json(name = "amount") val amount: Int
)
