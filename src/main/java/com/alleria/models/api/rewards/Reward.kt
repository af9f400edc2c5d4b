/*
 * Holds one rewarded transaction as a Parcelable. RewardsHistoryDetailedItem writes one of these
 * inline for each entry in its list. writeToParcel writes the fields in declaration order and puts
 * a 0 or 1 flag before the nullable status and discountPercent. CREATOR exposes the creator that
 * reads them back.
 */
package com.alleria.models.api.rewards

import android.os.Parcel
import android.os.Parcelable
import app.parcel6.LogoItem
import app.parcel6.RewardStatus

data class Reward(
    val transactionDate: String,
    val merchantName: String?,
    val transactionId: String?,
    val status: RewardStatus?,
    val transactionAmount: Int,
    val rewardAmount: Int,
    val discountPercent: Double?,
    override val logoUrl: String?,
) : LogoItem, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.transactionDate)
        parcel.writeString(this.merchantName)
        parcel.writeString(this.transactionId)
        // A null status writes only the 0 flag. Otherwise it writes 1 followed by the enum's name.
        if (this.status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(this.status.name)
        }
        parcel.writeInt(this.transactionAmount)
        parcel.writeInt(this.rewardAmount)
        if (this.discountPercent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(this.discountPercent)
        }
        parcel.writeString(this.logoUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Reward> = RewardCreator
    }
}
