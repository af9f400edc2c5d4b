package com.alleria.rewards.api.earnedrewards

import com.alleria.models.api.rewards.RewardsHistoryDetailedItem
import earnedrewards.EarnedRewardsOutput
import kotlinx.parcelize.Parcelize

@Parcelize
data class `EarnedRewardsOutput$MonthRowClicked`(val rewardHistoryItem: RewardsHistoryDetailedItem) : EarnedRewardsOutput {
    /**
     * Only toString is overridden; equals and hashCode still come from rewardHistoryItem.
     */
    override fun toString(): String = "MonthRowClicked(rewardHistoryItem=$rewardHistoryItem)"
}
