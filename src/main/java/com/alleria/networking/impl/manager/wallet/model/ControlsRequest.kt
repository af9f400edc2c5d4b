/*
 * Request body for a wallet control. When limit_type is omitted it falls back to "Amount", and
 * target_wallet_ids may be null.
 */
package com.alleria.networking.impl.manager.wallet.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ControlsRequest(
    @Json(name = "target_wallet_ids") val targetWalletIds: List<Long>?,
    @Json(name = "control_type") val controlType: String,
    @Json(name = "limit_type") val limitType: String = "Amount",
    @Json(name = "value") val value: String
)
