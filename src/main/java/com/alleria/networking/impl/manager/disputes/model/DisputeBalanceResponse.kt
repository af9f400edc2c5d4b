/*
 * Wraps the integer total read from the required "total_amount" key.
 */
package com.alleria.networking.impl.manager.disputes.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisputeBalanceResponse(
    @Json(name = "total_amount")
    val totalAmount: Int
)
