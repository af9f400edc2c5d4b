package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The currency conversion of a foreign transaction: the rate applied, the conversion fee and the
 * ISO 4217 alpha-3 code of the original currency. Every field may be absent.
 */
@JsonClass(generateAdapter = true)
data class CurrencyConversionResponse(
    @Json(name = "rate") val rate: Double?,
    @Json(name = "fee") val fee: Double?,
    @Json(name = "currency_code") val currencyCode: String?,
)
