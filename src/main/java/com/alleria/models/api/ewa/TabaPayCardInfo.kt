/*
 * Represents either a known payment card, given by network and mask, or the absence of one. The
 * sealed parent has no CREATOR of its own, and each variant parcels itself and supplies its own.
 */
package com.alleria.models.api.ewa

import android.os.Parcel
import android.os.Parcelable

sealed class TabaPayCardInfo : Parcelable {
    data class CardExist(
        val cardNetwork: String,
        val cardMask: String
    ) : TabaPayCardInfo() {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(cardNetwork)
            parcel.writeString(cardMask)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<CardExist> {
            override fun createFromParcel(parcel: Parcel) = CardExist(parcel)
            override fun newArray(size: Int) = arrayOfNulls<CardExist>(size)
        }
    }

    data object CardMissing : TabaPayCardInfo() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // createFromParcel reads this int back and discards it, because the singleton has no
            // state to restore.
            parcel.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<CardMissing> {
            // A null parcel skips the read and still yields the singleton.
            override fun createFromParcel(parcel: Parcel?): CardMissing {
                parcel?.readInt()
                return CardMissing
            }
            override fun newArray(size: Int): Array<CardMissing?> = arrayOfNulls(size)
        }
    }
}
