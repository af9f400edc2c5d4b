package com.alleria.rewards.impl.details

import android.os.Parcel
import android.os.Parcelable
import app.offers.RewardsDetailsOutput
import app.offers.TypedParcelCreator

/**
 * equals accepts any instance of this type and hashCode is constant, so a second instance still
 * compares equal to this object.
 */
object `RewardsDetailsOutput$CloseClicked` : RewardsDetailsOutput {
    @JvmField
    @Suppress("unused")
    val CREATOR: Parcelable.Creator<`RewardsDetailsOutput$CloseClicked`> = TypedParcelCreator(2)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is `RewardsDetailsOutput$CloseClicked`
    }

    override fun hashCode(): Int {
        return -38784790
    }

    override fun toString(): String {
        return "CloseClicked"
    }
}
