package app.rewards.history

import kotlinx.collections.immutable.ImmutableList

/** A year of the rewards history: the year as its header and the months that earned rewards. */
data class RewardsHistoryContent(
    val header: String,
    val items: ImmutableList<Any?>,
)
