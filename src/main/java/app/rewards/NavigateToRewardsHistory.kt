package app.rewards

import app.ui.state.DisputeTarget

/**
 * Rewards action that opens history, with the view chosen by this dispute target.
 */
data class NavigateToRewardsHistory(val historyViewType: DisputeTarget): RewardsAction
