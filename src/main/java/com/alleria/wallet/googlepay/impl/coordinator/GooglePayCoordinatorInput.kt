/*
 * Parcelable screen input for the coordinator holding one GooglePayCardRef. writeToParcel stores
 * only that value as a nested Parcelable, and CREATOR is a ParcelCreator(13) cast unchecked, so
 * reading back depends on that creator.
 */
package com.alleria.wallet.googlepay.impl.coordinator

import android.os.Parcel
import android.os.Parcelable
import com.alleria.wallet.googlepay.api.coordinator.GooglePayFlowType as GooglePayCardRef
import app.coordinator.ScreenInput
import app.reflection.bridge.ParcelCreator

data class GooglePayCoordinatorInput(val flowType: GooglePayCardRef) : ScreenInput, Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(flowType, flags)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<GooglePayCoordinatorInput> = ParcelCreator(13) as Parcelable.Creator<GooglePayCoordinatorInput>
    }
}
