package com.alleria.rewards.api.earnedrewards

import earnedrewards.EarnedRewardsOutput
import kotlinx.parcelize.Parcelize

@Parcelize
data class `EarnedRewardsOutput$YearRowClicked`(val year: String) : EarnedRewardsOutput {
    /**
     * Equality and hashing depend on the year string alone.
     */
    override fun toString(): String = "YearRowClicked(year=$year)"
}
