package com.alleria.rewards.api.rewardshistory

import com.alleria.models.api.rewards.RewardsHistoryDetailedItem
import kotlinx.parcelize.Parcelize
import app.ui.state.DisputeTarget

@Parcelize
data class `HistoryViewType$Month`(val rewardHistoryItem: RewardsHistoryDetailedItem) : DisputeTarget {
    /**
     * Two Month values are equal only when their rewardHistoryItem values are equal.
     */
    override fun toString(): String = "Month(rewardHistoryItem=$rewardHistoryItem)"
}
