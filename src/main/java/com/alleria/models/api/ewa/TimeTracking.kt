/*
 * Parcels a date string followed by a Double hour count. The constructor reads them back in the
 * same order and throws at !! if the string read is null.
 */
package com.alleria.models.api.ewa

import android.os.Parcel
import android.os.Parcelable

data class TimeTracking(
    val date: String,
    val hours: Double
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeDouble(hours)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TimeTracking> {
        override fun createFromParcel(parcel: Parcel) = TimeTracking(parcel)
        override fun newArray(size: Int) = arrayOfNulls<TimeTracking>(size)
    }
}
