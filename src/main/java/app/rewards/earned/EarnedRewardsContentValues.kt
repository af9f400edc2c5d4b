/*
 * Holds the values the earned-rewards content shows: header labels plus pending rewards,
 * current-year history and past-year labels, each list null when there is nothing to show.
 */
package app.rewards.earned

import com.alleria.models.api.rewards.Reward
import com.alleria.models.api.rewards.RewardsHistoryDetailedItem
import kotlinx.collections.immutable.PersistentList

data class EarnedRewardsContentValues(
    val pendingHeaderMonth: String,
    val pendingRewards: PersistentList<Reward>? = null,
    val historyHeaderYear: String,
    val historyRewards: PersistentList<RewardsHistoryDetailedItem>? = null,
    val pastYears: PersistentList<String>? = null,
)
