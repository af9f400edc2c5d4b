package com.alleria.rewards.api.rewardshistory

import android.os.Parcelable
import com.alleria.models.api.rewards.RewardsHistoryDetailedItem
import java.time.YearMonth
import kotlinx.parcelize.Parcelize

/**
 * Which rewards history the history screen shows: one month's items, or a year's months.
 */
sealed interface HistoryViewType : Parcelable {

    @Parcelize
    data class Month(val rewardHistoryItem: RewardsHistoryDetailedItem) : HistoryViewType {
        /**
         * Two Month values are equal only when their rewardHistoryItem values are equal.
         */
        override fun toString(): String = "Month(rewardHistoryItem=$rewardHistoryItem)"
    }

    @Parcelize
    data class Year(val yearMonth: YearMonth) : HistoryViewType {
        override fun toString(): String = "Year(yearMonth=$yearMonth)"
    }
}
