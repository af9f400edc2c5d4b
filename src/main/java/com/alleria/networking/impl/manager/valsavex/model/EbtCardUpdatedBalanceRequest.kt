package com.alleria.networking.impl.manager.valsavex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class representing a request to update an EBT card's balance.
 *
 * @property amountInCents The updated balance of the card in cents.
 * @property timeUpdated The time of the balance update.
 */
@JsonClass(generateAdapter = true) // Enables Moshi code generation for JSON serialization.
data class EbtCardUpdatedBalanceRequest(
    @Json(name = "amount") val amountInCents: Int, // Updated balance in cents.
    @Json(name = "time_updated") val timeUpdated: String // Time of the balance update as a string.
)
