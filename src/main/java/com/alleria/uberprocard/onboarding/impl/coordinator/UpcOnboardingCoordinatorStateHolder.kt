/*
 * Parcelable onboarding coordinator state, with every field defaulting to false or empty.
 * writeToParcel writes the booleans as ints (true.compareTo(false) is 1, false gives 0), then both
 * strings, and the creator must read them back in this order.
 */
package com.alleria.uberprocard.onboarding.impl.coordinator

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.StateHolder
import app.parcel2.LorriRex

data class UpcOnboardingCoordinatorStateHolder(
    val isLoginFlow: Boolean = false,
    val isCardActivated: Boolean = false,
    val strippedPhoneNumber: String = "",
    val formattedPhoneNumber: String = "",
) : StateHolder {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpcOnboardingCoordinatorStateHolder> = LorriRex(12)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(isLoginFlow.compareTo(false))
        dest.writeInt(isCardActivated.compareTo(false))
        dest.writeString(strippedPhoneNumber)
        dest.writeString(formattedPhoneNumber)
    }
}
