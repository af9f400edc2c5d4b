package com.alleria.uberprocard.onboarding.impl.coordinator

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.ScreenInput
import app.messaging.DialogContent
import app.parcel2.LorriRex

/**
 * Input of the UPC onboarding coordinator.
 * @property[deeplinkString] Deeplink [String], if any
 * @property[dialogContent] DialogContent to display to the user, if any
 */
internal data class UpcOnboardingCoordinatorInput(
    val deeplinkString: String?,
    val dialogContent: DialogContent?
) : ScreenInput {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpcOnboardingCoordinatorInput> = LorriRex(11)
    }

    /**
     * 0 means no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order, string then parcelable, must match the read order in CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deeplinkString)
        dest.writeParcelable(dialogContent, flags)
    }
}
