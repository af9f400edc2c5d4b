package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Moves money out of the wallet to the user's external debit card (by its TabaPay card id). */
@JsonClass(generateAdapter = true)
data class DebitTransferRequest(
    @Json(name = "amount") val amountAsCents: Int,
    @Json(name = "currency_code") val currencyCode: String,
    @Json(name = "card_id") val cardId: String?,
)
