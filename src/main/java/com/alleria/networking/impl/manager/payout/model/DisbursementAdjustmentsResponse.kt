package com.alleria.networking.impl.manager.payout.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The adjustments (fees, tips, corrections) applied to one disbursement, amounts in cents. */
@JsonClass(generateAdapter = true)
data class DisbursementAdjustmentsResponse(
    @Json(name = "items") val items: List<DisbursementAdjustmentResponse>,
) {
    @JsonClass(generateAdapter = true)
    data class DisbursementAdjustmentResponse(
        @Json(name = "type") val type: String,
        @Json(name = "amount") val amount: Int,
    )
}
