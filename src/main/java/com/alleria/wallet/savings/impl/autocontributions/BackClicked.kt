package com.alleria.wallet.savings.impl.autocontributions

import android.os.Parcel
import android.os.Parcelable
import com.alleria.wallet.savings.impl.adjust.OutputCreator

data object BackClicked : AutoContributionsOutput {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The object has no fields; this single int is all its parcel holds.
        parcel.writeInt(1)
    }

    override fun toString(): String = "BackClicked"

    @JvmField
    val CREATOR: Parcelable.Creator<BackClicked> = OutputCreator(4)
}
