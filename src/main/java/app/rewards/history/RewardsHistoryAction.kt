package app.rewards.history

import com.alleria.rewards.api.rewardshistory.HistoryViewType

/** Work the rewards history view model runs on its dispatcher. */
sealed interface RewardsHistoryAction

/** The screen was shown: tracks the page view, or loads the year for a year view. */
data object Confirmation : RewardsHistoryAction

/** Loads the rewards of the whole year of [viewType]. */
data class ShowYearHistory(val viewType: HistoryViewType.Year) : RewardsHistoryAction
