package com.alleria.models.api.wallet.cardactivation

import activation.InstantCardActivationMethod
import android.os.Parcel
import android.os.Parcelable
import app.events3.ParcelCreator

class `InstantCardActivationMethod$ManualEntry`(
    val nameOnCard: String,
    val cardLastFour: String
) : InstantCardActivationMethod() {

    override fun describeContents(): Int {
        return 0
    }

    // Manual entries compare by name and last four; anything else falls back to the parent's equality
    override fun equals(other: Any?): Boolean {
        if (other is `InstantCardActivationMethod$ManualEntry`) {
            return nameOnCard == other.nameOnCard && cardLastFour == other.cardLastFour
        }
        return super.equals(other)
    }

    /**
     * The name is written before the last four. Reading them in another order would swap the
     * fields, and the copy would then no longer equal the original.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nameOnCard)
        dest.writeString(cardLastFour)
    }

    companion object {
        // Shared creator; the index selects the type it builds
        @JvmField
        val CREATOR: Parcelable.Creator<`InstantCardActivationMethod$ManualEntry`> = ParcelCreator(4)
    }
}
