/*
 * Parcelable state holder with the same layout as the coordinator input: one GooglePayCardRef
 * written as a nested Parcelable, read back by an unchecked-cast ParcelCreator(14), and compared
 * by that value as a data class.
 */
package com.alleria.wallet.googlepay.impl.coordinator

import android.os.Parcel
import android.os.Parcelable
import com.alleria.wallet.googlepay.api.coordinator.GooglePayFlowType as GooglePayCardRef
import app.coordinator.StateHolder
import app.reflection.bridge.ParcelCreator

data class GooglePayCoordinatorStateHolder(val flowType: GooglePayCardRef) : StateHolder, Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(flowType, flags)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<GooglePayCoordinatorStateHolder> = ParcelCreator(14) as Parcelable.Creator<GooglePayCoordinatorStateHolder>
    }
}
