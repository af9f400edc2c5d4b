/*
 * Parcels a single launch-lock flag as an int. Reading treats only 1 as true, so any other value
 * comes back false, while writeToParcel only ever emits 0 or 1.
 */
package com.alleria.models.api.ewa

import android.os.Parcel
import android.os.Parcelable

data class UserSettings(
    val isLaunchLockEnabled: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() == 1
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isLaunchLockEnabled) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserSettings> {
        override fun createFromParcel(parcel: Parcel) = UserSettings(parcel)
        override fun newArray(size: Int) = arrayOfNulls<UserSettings>(size)
    }
}
