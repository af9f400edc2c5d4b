/*
 * Holds a merchant's opening-hours text for each day of the week as a Parcelable, which
 * InStoreOffer writes inline.
 */
package com.alleria.models.api.rewards

import android.os.Parcel
import android.os.Parcelable

data class RewardsOperatingHours(
    val sunday: String?,
    val monday: String?,
    val tuesday: String?,
    val wednesday: String?,
    val thursday: String?,
    val friday: String?,
    val saturday: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Each day goes through writeString, which accepts null, so a missing day needs no flag. The
     * Sunday-to-Saturday order is the layout the reader must follow.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sunday)
        parcel.writeString(monday)
        parcel.writeString(tuesday)
        parcel.writeString(wednesday)
        parcel.writeString(thursday)
        parcel.writeString(friday)
        parcel.writeString(saturday)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardsOperatingHours> = RewardsOperatingHoursCreator
    }
}
