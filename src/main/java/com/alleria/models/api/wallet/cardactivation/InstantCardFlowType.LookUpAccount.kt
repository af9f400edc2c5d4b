package com.alleria.models.api.wallet.cardactivation

import activation.InstantCardFlowType
import android.os.Parcel
import android.os.Parcelable
import app.events3.ParcelCreator

data object `InstantCardFlowType$LookUpAccount` : InstantCardFlowType() {

    override fun describeContents(): Int {
        return 0
    }

    override fun hashCode(): Int {
        return 1324343695
    }

    override fun toString(): String {
        return "LookUpAccount"
    }

    /**
     * The object has no fields, yet this single int is still written. Whatever reads this type
     * back must consume it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    // Shared creator; the index selects the type it builds
    @JvmField
    val CREATOR: Parcelable.Creator<`InstantCardFlowType$LookUpAccount`> = ParcelCreator(7)
}
