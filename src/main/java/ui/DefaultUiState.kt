package ui

import com.alleria.models.api.rewards.RewardsPreferences

/** Handles the rewards preferences a preferences flow emits (measurement.CoroutineTask's last case). */
fun interface DefaultUiState {
    operator fun invoke(preferences: RewardsPreferences): Any?
}
