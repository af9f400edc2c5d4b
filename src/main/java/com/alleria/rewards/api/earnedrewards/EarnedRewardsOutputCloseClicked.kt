package com.alleria.rewards.api.earnedrewards

import earnedrewards.EarnedRewardsOutput
import kotlinx.parcelize.Parcelize

// Singleton output with a fixed hash code and short display name.
@Parcelize
object `EarnedRewardsOutput$CloseClicked` : EarnedRewardsOutput {
    /**
     * Equality goes by type, not identity, so any second instance still matches this one.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is `EarnedRewardsOutput$CloseClicked`

    override fun hashCode(): Int = -107426326

    override fun toString(): String = "CloseClicked"
}
