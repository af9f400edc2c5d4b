package com.alleria.models.api.wallet.cardactivation

import activation.CardActivationType
import android.os.Parcel
import android.os.Parcelable
import app.events3.ParcelCreator

class `CardActivationType$Standard`(
    val primaryText: String,
    val secondaryText: String,
    val primaryFlag: Boolean,
    val secondaryFlag: Boolean
) : CardActivationType() {

    override fun describeContents(): Int = 0

    /**
     * Fields are written interleaved, each text followed by its flag, not in constructor order;
     * the reader must consume them in this same sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(primaryText)
        dest.writeInt(if (primaryFlag) 1 else 0)
        dest.writeString(secondaryText)
        dest.writeInt(if (secondaryFlag) 1 else 0)
    }

    companion object {
        // Shared creator; the index selects the type it builds
        @JvmField
        val CREATOR: Parcelable.Creator<`CardActivationType$Standard`> = ParcelCreator(2)
    }
}
