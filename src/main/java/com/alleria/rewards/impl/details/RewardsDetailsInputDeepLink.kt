package com.alleria.rewards.impl.details

import android.os.Parcel
import android.os.Parcelable
import app.offers.RewardsDetailsInput
import app.offers.TypedParcelCreator

data class `RewardsDetailsInput$DeepLink`(val merchantId: String) :
    RewardsDetailsInput {

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<`RewardsDetailsInput$DeepLink`> = TypedParcelCreator(0)
    }
    /**
     * Only merchantId is written. The creator must read back exactly one string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(merchantId)
    }

    override fun describeContents() = 0

    override fun toString() = "DeepLink(merchantId=$merchantId)"
}
