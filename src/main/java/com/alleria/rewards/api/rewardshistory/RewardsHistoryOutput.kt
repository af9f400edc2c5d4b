package com.alleria.rewards.api.rewardshistory

import app.coordinator.ViewStateParcelable
import com.alleria.models.api.rewards.RewardsHistoryDetailedItem
import kotlinx.parcelize.Parcelize

/**
 * What the rewards-history screen hands back.
 */
sealed interface RewardsHistoryOutput : ViewStateParcelable {

    // Singleton output with a fixed hash code and short display name.
    @Parcelize
    object BackClicked : RewardsHistoryOutput {
        /**
         * Equality goes by type, not identity, so any second instance still matches this one.
         */
        override fun equals(other: Any?): Boolean =
            this === other || other is BackClicked

        override fun hashCode(): Int = -724116089

        override fun toString(): String = "BackClicked"
    }

    // Singleton output with a fixed hash code and short display name.
    @Parcelize
    object CloseClicked : RewardsHistoryOutput {
        /**
         * Equality goes by type, not identity, so any second instance still matches this one.
         */
        override fun equals(other: Any?): Boolean =
            this === other || other is CloseClicked

        override fun hashCode(): Int = -1583943768

        override fun toString(): String = "CloseClicked"
    }

    @Parcelize
    data class MonthRowClicked(val rewardHistoryItem: RewardsHistoryDetailedItem) : RewardsHistoryOutput {
        /**
         * Only toString is overridden; equals and hashCode still come from rewardHistoryItem.
         */
        override fun toString(): String = "MonthRowClicked(rewardHistoryItem=$rewardHistoryItem)"
    }
}
