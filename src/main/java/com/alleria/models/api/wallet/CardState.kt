/*
 * Lists the lifecycle states a card can be in and parcels each one as its name string. Reading a
 * null string gives UNKNOWN, while a non-null name outside the enum makes valueOf throw.
 */
package com.alleria.models.api.wallet

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass as t_2

@t_2(generateAdapter = false)
enum class CardState: Parcelable {
    UNACTIVATED,
    ACTIVE,
    SUSPENDED,
    TERMINATED,
    UNKNOWN;

    companion object CREATOR : Parcelable.Creator<CardState> {
        override fun createFromParcel(parcel: Parcel): CardState {
            return parcel.readString()?.let { CardState.valueOf(it) } ?: CardState.UNKNOWN
        }

        override fun newArray(size: Int): Array<CardState?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }
}
