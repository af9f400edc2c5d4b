/*
 * Holds the cash-flow JSON payload as nested Moshi data classes: an optional balance and an
 * optional list of ranked spending items grouped by category.
 */
package com.alleria.networking.impl.manager.wallet.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CashFlowResponse(
    @Json(name = "balance") val balance: BalanceResponse?,
    @Json(name = "top_spend_items") val topSpendItems: List<TopSpendItemsResponse>?,
) {
    /**
     * Unlike the outer fields, the daily remaining average is a non-null Int in cents.
     */
    @JsonClass(generateAdapter = true)
    data class BalanceResponse(
        @Json(name = "daily_remaining_avg") val dailyRemainingAverageInCents: Int,
    )

    @JsonClass(generateAdapter = true)
    data class TopSpendItemsResponse(
        @Json(name = "category") val category: WalletType?,
        @Json(name = "items") val items: List<TopSpendItemResponse>,
    ) {
        /**
         * Each item's rank, value and amount are required; the amount is held in cents as an Int.
         */
        @JsonClass(generateAdapter = true)
        data class TopSpendItemResponse(
            @Json(name = "rank") val rank: Int,
            @Json(name = "category_value") val categoryValue: String,
            @Json(name = "amount") val amountInCents: Int,
        )
    }
}
