package app.rewards

import com.alleria.models.api.rewards.RewardsPreferences

/** The rewards preferences kept on the device (app.rewards5.RewardsPreferencesStore). */
interface RewardsLocalStorage {
    /** The stored preferences; defaults when nothing was stored yet. */
    suspend fun getRewardsPreferences(): RewardsPreferences

    /** Resets the stored rewards preferences to their defaults. */
    suspend fun clearPendingRewardsRedemption()
}
