package app.rewards.history

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import app.ui3.TitleText
import com.alleria.R
import com.alleria.models.api.rewards.Reward

/**
 * The headers and footers around the three reward lists of one month's history
 * (ActionDispatcher kind 9): missed rewards, final rewards under the month's total, pending rewards.
 */
object MonthHistorySections {

    val missedHeader: @Composable LazyItemScope.() -> Unit = { SectionTitle(stringResource(R.string.rewards_history_missed_title)) }

    val pendingHeader: @Composable LazyItemScope.() -> Unit = { SectionTitle(stringResource(R.string.rewards_history_pending_title)) }

    /** Space between one list and the next. */
    val sectionFooter: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(24.dp)) }

    /** The final rewards' header: the section title with the month's [MonthHistoryUiModel.total]. */
    fun finalHeader(month: MonthHistoryUiModel): @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            TitleText(stringResource(R.string.rewards_history_final_title))
            TitleText(month.total)
        }
    }

    /** The lazy-list key of the reward at [index] of [rewards], the list's [section] keeping the lists apart. */
    fun key(section: Int, rewards: List<Reward>): (Int) -> Any = { index -> "$section:${rewards[index].transactionId ?: index}" }

    @Composable
    private fun SectionTitle(text: String) {
        TitleText(text, modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
    }
}
