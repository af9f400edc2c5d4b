package com.alleria.models.api.wallet.cardactivation

import activation.CardActivationType
import activation.InstantCardFlowType
import android.os.Parcel
import android.os.Parcelable
import app.events3.ParcelCreator

class `CardActivationType$Instant`(
    val flowType: InstantCardFlowType
) : CardActivationType() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable stores the flow type's class name ahead of its fields, so the reader can
        // rebuild whichever subtype was written.
        dest.writeParcelable(flowType, flags)
    }

    companion object {
        // Shared creator; the index selects the type it builds
        @JvmField
        val CREATOR: Parcelable.Creator<`CardActivationType$Instant`> = ParcelCreator(1)
    }
}
