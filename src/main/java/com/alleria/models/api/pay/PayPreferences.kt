package com.alleria.models.api.pay

import com.squareup.moshi.JsonClass

/** Stored pay-tab settings: whether the backup-balance guided tour still shows, and whether the balance is visible. */
@JsonClass(generateAdapter = true)
data class PayPreferences(
    val shouldShowGuidedTour: Boolean = true,
    val showBalance: Boolean = true,
) {
    /** Backup balance counts as opted in once its guided tour has been seen (the only stored backup-balance choice). */
    fun isBackupBalanceOptedIn(): Boolean = !shouldShowGuidedTour
}
