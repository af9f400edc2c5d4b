/*
 * Carries a key string and its keyID across a Parcel, writing and reading them in that order. Both
 * reads use !!, so the parcel must hold two non-null strings at this point.
 */
package com.alleria.models.api.ewa

import android.os.Parcel
import android.os.Parcelable

data class TabaPayRsaKey(
    val key: String,
    val keyID: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(keyID)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TabaPayRsaKey> {
        override fun createFromParcel(parcel: Parcel) = TabaPayRsaKey(parcel)
        override fun newArray(size: Int) = arrayOfNulls<TabaPayRsaKey>(size)
    }
}
