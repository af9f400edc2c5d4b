package com.alleria.models.api.wallet.cardactivation

import activation.InstantCardFlowType
import android.os.Parcel
import android.os.Parcelable
import app.events3.ParcelCreator

data class `InstantCardFlowType$AttachToAccount`(
    val replace: Boolean = false,
    val showSelection: Boolean = false
) : InstantCardFlowType() {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "AttachToAccount(replace=$replace, showSelection=$showSelection)"
    }

    /**
     * Each boolean is written as an int, 1 for true and 0 for false, in declaration order: replace
     * first, then showSelection.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (replace) 1 else 0)
        dest.writeInt(if (showSelection) 1 else 0)
    }

    companion object {
        // Shared creator; the index selects the type it builds
        @JvmField
        val CREATOR: Parcelable.Creator<`InstantCardFlowType$AttachToAccount`> = ParcelCreator(5)
    }
}
