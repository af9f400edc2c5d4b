package app.rewards

import androidx.compose.runtime.Composable
import app.creators.StickyEvent
import com.alleria.rewards.api.rewardshistory.RewardsHistoryOutput
import com.alleria.rewards.impl.details.RewardsDetailsOutput
import com.alleria.rewards.impl.landing.RewardsLandingOutput
import com.alleria.rewards.impl.map.RewardsMapOutput
import overlays.LoadingOverlay

/** The coordinator reads the location permission and answers with [InitializeAction]. */
data object CheckLocationPermissionEffect : RewardsAction

/** The rewards flow ends; with [clearBackStack] every child screen is popped first. */
data class FinishEffect(val clearBackStack: Boolean) : RewardsAction

/** The coordinator pops its top child screen. */
data object NavigateBackEffect : RewardsAction

/** The coordinator opens the earned rewards screen. */
data object NavigateToEarnedRewardsEffect : RewardsAction

/** An output of the rewards landing screen, handed to the coordinator's view model. */
data class HandleLandingOutput(val output: RewardsLandingOutput?) : RewardsOutput

/** An output of the rewards list screen (its RewardsEvent), handed to the coordinator's view model. */
data class HandleListOutput(val output: app.rewards2.RewardsEvent?) : RewardsOutput

/** An output of the rewards map screen, handed to the coordinator's view model. */
data class HandleMapOutput(val output: RewardsMapOutput?) : RewardsOutput

/** An output of the offer details screen, handed to the coordinator's view model. */
data class HandleRewardsDetailsOutput(val output: RewardsDetailsOutput?) : RewardsOutput

/** An output of the rewards history screen, handed to the coordinator's view model. */
data class HandleRewardsHistoryOutput(val output: RewardsHistoryOutput?) : RewardsOutput

/** An app-wide sticky event seen while the rewards landing screen is shown. */
data class HandleRewardsEvent(val event: StickyEvent) : RewardsOutput

/** The coordinator's overlay: the loading layer shown while the overlay is visible. */
val DefaultOverlayContent: @Composable () -> Unit = { LoadingOverlay(isVisible = true) }
