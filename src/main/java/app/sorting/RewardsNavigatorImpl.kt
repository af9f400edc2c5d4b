package app.sorting

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.alleria.rewards.api.earnedrewards.EarnedRewardsInput
import com.alleria.rewards.api.rewardshistory.HistoryViewType
import com.alleria.rewards.api.rewardshistory.RewardsHistoryInput
import com.alleria.rewards.impl.earnedrewards.EarnedRewardsFragment
import com.alleria.rewards.impl.history.RewardsHistoryFragment
import javax.inject.Inject

/**
 * The rewards screens as a coordinator outside the rewards tab shows them: both with a close
 * button, the history pushed for one month or year.
 */
class RewardsNavigatorImpl @Inject constructor() : RewardsNavigator {

    override val rewardsHistoryKey: String
        get() = RewardsHistoryFragment.REWARDS_HISTORY_KEY

    override val earnedRewardsKey: String
        get() = EarnedRewardsFragment.EARNED_REWARDS_KEY

    override fun createRewardsHistoryScreen(input: Any?): Fragment = RewardsHistoryFragment().apply {
        arguments = bundleOf(
            "input_key" to RewardsHistoryInput(showClose = true, historyViewType = input as HistoryViewType)
        )
    }

    override fun createEarnedRewardsScreen(input: Any?): Fragment = EarnedRewardsFragment().apply {
        arguments = bundleOf("input_key" to EarnedRewardsInput(showClose = true, applyBottomPadding = true))
    }
}
