package com.alleria.rewards.api.rewardshistory

import com.alleria.models.api.rewards.RewardsHistoryDetailedItem
import kotlinx.parcelize.Parcelize
import app.ui.state.UiStateMarker

@Parcelize
data class `RewardsHistoryOutput$MonthRowClicked`(val rewardHistoryItem: RewardsHistoryDetailedItem) : UiStateMarker {
    /**
     * Only toString is overridden; equals and hashCode still come from rewardHistoryItem.
     */
    override fun toString(): String = "MonthRowClicked(rewardHistoryItem=$rewardHistoryItem)"
}
