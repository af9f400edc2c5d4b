/*
 * Carries a user ID and a transaction ID, both required strings, stored under snake_case JSON
 * keys.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LorraNixRequest(
    @Json(name = "user_id") val userId: String,
    @Json(name = "transaction_id") val transactionId: String
)
