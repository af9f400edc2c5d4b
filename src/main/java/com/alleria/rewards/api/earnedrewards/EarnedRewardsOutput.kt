package com.alleria.rewards.api.earnedrewards

import app.coordinator.ViewStateParcelable
import com.alleria.models.api.rewards.RewardsHistoryDetailedItem
import kotlinx.parcelize.Parcelize

/**
 * What the earned-rewards screen hands back.
 */
sealed interface EarnedRewardsOutput : ViewStateParcelable {

    // Singleton output with a fixed hash code and short display name.
    @Parcelize
    object BackClicked : EarnedRewardsOutput {
        /**
         * Equality goes by type, not identity, so any second instance still matches this one.
         */
        override fun equals(other: Any?): Boolean =
            this === other || other is BackClicked

        override fun hashCode(): Int = -1646317819

        override fun toString(): String = "BackClicked"
    }

    // Singleton output with a fixed hash code and short display name.
    @Parcelize
    object CloseClicked : EarnedRewardsOutput {
        /**
         * Equality goes by type, not identity, so any second instance still matches this one.
         */
        override fun equals(other: Any?): Boolean =
            this === other || other is CloseClicked

        override fun hashCode(): Int = -107426326

        override fun toString(): String = "CloseClicked"
    }

    @Parcelize
    data class MonthRowClicked(val rewardHistoryItem: RewardsHistoryDetailedItem) : EarnedRewardsOutput {
        /**
         * Only toString is overridden; equals and hashCode still come from rewardHistoryItem.
         */
        override fun toString(): String = "MonthRowClicked(rewardHistoryItem=$rewardHistoryItem)"
    }

    @Parcelize
    data class YearRowClicked(val year: String) : EarnedRewardsOutput {
        /**
         * Equality and hashing depend on the year string alone.
         */
        override fun toString(): String = "YearRowClicked(year=$year)"
    }
}
