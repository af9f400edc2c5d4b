package app.rewards.history

import app.coordinator.ViewEffect
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.rewards.api.rewardshistory.RewardsHistoryOutput

/** A one-off effect of the rewards history screen for its fragment. */
sealed interface RewardsHistoryEffect : ViewEffect

/** Hands [output] to the screen's caller. */
data class OutputEffect(val output: RewardsHistoryOutput) : RewardsHistoryEffect

/** Shows an error dialog; closing it ends the flow. */
data class ShowDialog(val dialogContent: DialogContent) : RewardsHistoryEffect
