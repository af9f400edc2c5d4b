package app.navigation

import app.ui.state.DisputeTarget

/**
 * The history view type ends up in the RewardsHistoryInput built for the rewards screen.
 */
data class NavigateToRewardsHistory(
    val historyViewType: DisputeTarget,
) : CoordinatorEffect
