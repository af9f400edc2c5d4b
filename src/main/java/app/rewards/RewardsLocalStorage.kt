package app.rewards

import com.alleria.models.api.rewards.RewardsPreferences
import com.alleria.models.api.rewards.RewardsProgram

/** The rewards preferences kept on the device (app.rewards5.RewardsPreferencesStore). */
interface RewardsLocalStorage {
    /** The stored preferences; defaults when nothing was stored yet. */
    suspend fun getRewardsPreferences(): RewardsPreferences

    /** Stores the user's rewards programs. */
    suspend fun saveRewardsPrograms(programs: List<RewardsProgram>)

    /** Resets the stored rewards preferences to their defaults. */
    suspend fun clearPendingRewardsRedemption()
}
