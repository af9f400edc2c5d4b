/*
 * Holds a transfer limit with its reason and a speed text, and writes them to a Parcel as one int
 * followed by two strings.
 */
package com.alleria.models.api.wallet

import android.os.Parcel
import android.os.Parcelable

data class TransferTypeInfo(
    val limit: Int,
    val limitReason: String,
    val speed: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferTypeInfo> =
            object : Parcelable.Creator<TransferTypeInfo> {
                override fun createFromParcel(parcel: Parcel) =
                    TransferTypeInfo(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<TransferTypeInfo>(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(limit)
        dest.writeString(limitReason)
        dest.writeString(speed)
    }
}
