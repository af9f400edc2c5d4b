package com.alleria.networking.impl.manager.rewards.model

import app.parcel6.RewardsHistoryType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One month of the detailed rewards history: its status, the commission earned in cents, the
 * date it was paid (null until paid) and the rewards of that month.
 */
@JsonClass(generateAdapter = true)
data class RewardsHistoryDetailedItemResponse(
    @Json(name = "year_month") val yearMonth: String,
    @Json(name = "status") val status: RewardsHistoryType,
    @Json(name = "total_user_commission") val totalUserCommission: Int,
    @Json(name = "date_paid") val datePaid: String? = null,
    @Json(name = "rewards") val rewards: List<RewardResponse>,
) {
    /** One rewarded purchase; amounts are in cents. */
    @JsonClass(generateAdapter = true)
    data class RewardResponse(
        @Json(name = "transaction_date") val transactionDate: String,
        @Json(name = "merchant_name") val merchantName: String?,
        @Json(name = "reward_id") val rewardId: String,
        @Json(name = "current_transaction_id") val currentTransactionId: String?,
        @Json(name = "status") val status: RewardStatus?,
        @Json(name = "transaction_amount") val transactionAmount: Int,
        @Json(name = "user_commission") val userCommission: Int,
        @Json(name = "discount_percent") val discountPercent: Double?,
        @Json(name = "merchant_image_url") val merchantImageUrl: String?,
    )
}
