/*
 * Effect that asks for the rewards history screen for one history view type.
 */
package app.navigation

import com.alleria.rewards.api.rewardshistory.HistoryViewType as DisputeTarget

data class NavigateToRewardsHistory(
    val historyViewType: DisputeTarget,
) : CoordinatorEffect
