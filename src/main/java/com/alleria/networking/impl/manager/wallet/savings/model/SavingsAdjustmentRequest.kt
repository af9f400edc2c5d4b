/*
 * Request body for a savings adjustment: an amount in cents and a currency code that defaults to
 * USD when not given.
 */
package com.alleria.networking.impl.manager.wallet.savings.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SavingsAdjustmentRequest(
    @Json(name = "amount")
    val amountInCents: Int,
    @Json(name = "currency_code")
    val currencyCode: String = "USD"
)
