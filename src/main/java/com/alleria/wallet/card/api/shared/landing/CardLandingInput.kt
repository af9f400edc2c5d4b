/*
 * Writes two screen flags into a Parcel as ints, allowMinorAccounts first, then hasEwaTab, and
 * relies on a shared creator to read them back.
 */
package com.alleria.wallet.card.api.shared.landing

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.ScreenInput
import pelnevik.TypedParcelableCreator

data class CardLandingInput(val allowMinorAccounts: Boolean, val hasEwaTab: Boolean) : ScreenInput {
    companion object {
        /**
         * The cast is unchecked, so the creator built with 13 must yield CardLandingInput objects.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR: Parcelable.Creator<CardLandingInput> = TypedParcelableCreator(13) as Parcelable.Creator<CardLandingInput>
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (allowMinorAccounts) 1 else 0)
        parcel.writeInt(if (hasEwaTab) 1 else 0)
    }
}
