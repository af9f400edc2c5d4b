package com.alleria.wallet.valsavex.impl.pinentry

import android.os.Parcel
import android.os.Parcelable
import com.alleria.wallet.valsavex.impl.landing.OutputCreator

/**
 * A completed PIN entry as the ValsaVex parcel creator reads it (OutputCreator type 1): three texts,
 * written and read in this order.
 */
data class PinEntryCompleted(
    val firstText: String?,
    val secondText: String?,
    val thirdText: String?,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstText)
        dest.writeString(secondText)
        dest.writeString(thirdText)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PinEntryCompleted> = OutputCreator(1)
    }
}

/**
 * A failed PIN entry as the ValsaVex parcel creator reads it (OutputCreator type 2): three texts,
 * written and read in this order.
 */
data class PinEntryFailed(
    val firstText: String?,
    val secondText: String?,
    val thirdText: String?,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstText)
        dest.writeString(secondText)
        dest.writeString(thirdText)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PinEntryFailed> = OutputCreator(2)
    }
}
