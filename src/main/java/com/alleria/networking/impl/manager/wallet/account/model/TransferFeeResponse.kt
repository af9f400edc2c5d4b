/*
 * Holds the transfer fee, read as a required integer from the JSON key fee.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransferFeeResponse(
    @Json(name = "fee") val fee: Int,
)
