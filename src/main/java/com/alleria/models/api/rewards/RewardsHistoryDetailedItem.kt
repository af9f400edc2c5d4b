/*
 * Bundles one month's rewards history, meaning its status, total, payment date and individual
 * rewards, into a Parcelable.
 */
package com.alleria.models.api.rewards

import android.os.Parcel
import android.os.Parcelable
import app.parcel6.RewardsHistoryType
import java.time.LocalDate
import java.time.YearMonth
import java.util.ArrayList

data class RewardsHistoryDetailedItem(
    val yearMonth: YearMonth,
    val status: RewardsHistoryType,
    val totalUserRewards: Int,
    val datePaid: LocalDate?,
    val rewards: ArrayList<Reward>,
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(this.yearMonth)
        parcel.writeString(this.status.name)
        parcel.writeInt(this.totalUserRewards)
        parcel.writeSerializable(this.datePaid)
        // The list is written as its size and then each Reward inline with no per-item flag. A
        // reader takes the count first and then reads that many entries. An empty list writes 0
        // and nothing more.
        parcel.writeInt(this.rewards.size)
        this.rewards.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardsHistoryDetailedItem> = RewardsHistoryDetailedItemCreator
    }
}
