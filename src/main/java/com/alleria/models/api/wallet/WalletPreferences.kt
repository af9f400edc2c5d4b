package com.alleria.models.api.wallet

import com.squareup.moshi.JsonClass

/**
 * Defaults apply when a key is missing from JSON, not when its value is null.
 */
@JsonClass(generateAdapter = true)
data class WalletPreferences(
    val lastAtmDailyWithdrawalLimit: Int = 2000,
    val hasSeenCashDepositLearnMore: Boolean = false,
    val hasSeenIngoIntro: Boolean = false,
    /** Whether business card accounts deposit checks through the business check deposit screen. */
    val isBusinessCheckDepositEnabled: Boolean = false,
)
