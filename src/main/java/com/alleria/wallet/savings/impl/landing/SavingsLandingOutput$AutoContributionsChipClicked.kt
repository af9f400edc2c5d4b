package com.alleria.wallet.savings.impl.landing

import android.os.Parcel
import com.alleria.wallet.savings.impl.adjust.OutputCreator

internal data object `SavingsLandingOutput$AutoContributionsChipClicked` :
    AccountTypeState {

    /**
     * Writes a single int marker. The object has no fields, so nothing else is written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeInt(1) }

    override fun toString(): String = "AutoContributionsChipClicked"

    /**
     * Parcelable helpers
     */
    override fun describeContents(): Int = 0

    @JvmField
    val CREATOR = OutputCreator(20)
}
