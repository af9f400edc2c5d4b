/*
 * Holds a balance reply: two integer amounts and a currency code, all required because none has a
 * default.
 */
package com.alleria.networking.impl.manager.wallet.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BalanceResponse(
    @Json(name = "available_balance")
    val availableBalanceInCents: Int,
    @Json(name = "currency_code")
    val currencyCode: String,
    @Json(name = "current_balance")
    val currentBalance: Int
)
