/*
 * Writes the active card and a close-dialog flag into a Parcel for a set-PIN screen, card first,
 * then the flag as 1 or 0.
 */
package com.alleria.wallet.card.api.shared.setpin

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.wallet.Card
import app.coordinator.ScreenInput
import app.parcelables.SetPinInputCreator

data class SetPinInput(val activeCard: Card, val showCloseDialog: Boolean) : ScreenInput {
    companion object {
        /**
         * The cast is unchecked, and SetPinInputCreator must read the card, then the int.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR: Parcelable.Creator<SetPinInput> = SetPinInputCreator as Parcelable.Creator<SetPinInput>
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(activeCard, flags)
        parcel.writeInt(if (showCloseDialog) 1 else 0)
    }
}
