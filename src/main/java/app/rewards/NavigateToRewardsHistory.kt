package app.rewards

import com.alleria.rewards.api.rewardshistory.HistoryViewType

/**
 * Rewards action that opens history, with the view chosen by this history view type.
 */
data class NavigateToRewardsHistory(val historyViewType: HistoryViewType): RewardsAction
