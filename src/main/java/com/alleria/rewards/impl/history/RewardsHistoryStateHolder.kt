/*
 * Parcelable StateHolder for the history screen, holding a HistoryViewType and a showClose flag.
 */
package com.alleria.rewards.impl.history

import app.coordinator.StateHolder
import com.alleria.rewards.api.rewardshistory.HistoryViewType
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class RewardsHistoryStateHolder(
    val historyViewType: HistoryViewType,
    val showClose: Boolean
) : StateHolder
