package app.rewards.history

import com.alleria.models.api.rewards.Reward
import java.time.YearMonth
import kotlinx.collections.immutable.PersistentList

/**
 * One month of the rewards history: its title and formatted total, and its rewards split by status.
 * Final rewards are left out for the updated wallet.
 */
data class MonthHistoryUiModel(
    val title: String,
    val yearMonth: YearMonth,
    val total: String,
    val missedRewards: PersistentList<Reward>,
    val finalRewards: PersistentList<Reward>,
    val pendingRewards: PersistentList<Reward>,
    val isUpdatedWallet: Boolean,
)
