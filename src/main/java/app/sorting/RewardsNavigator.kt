package app.sorting

import androidx.fragment.app.Fragment

/**
 * The entry point of the rewards tab, handed to the home navigation graph (whose destination for
 * the tab is the rewards coordinator fragment), and the rewards screens other coordinators show
 * (the transaction details coordinator: rewards history and earned rewards).
 */
interface RewardsNavigator {
    /** The key the rewards history screen is registered (and sends its output) under. */
    val rewardsHistoryKey: String

    /** The key the earned rewards screen is registered (and sends its output) under. */
    val earnedRewardsKey: String

    /** The rewards history for [input], a rewards.api.rewardshistory.HistoryViewType. */
    fun createRewardsHistoryScreen(input: Any?): Fragment

    /** The earned rewards screen; [input] is not read. */
    fun createEarnedRewardsScreen(input: Any?): Fragment
}
