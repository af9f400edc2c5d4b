package com.alleria.models.api.wallet.cardactivation

import activation.InstantCardActivationMethod
import android.os.Parcel
import android.os.Parcelable
import app.events3.ParcelCreator

class `InstantCardActivationMethod$Camera`(val barcode: String) : InstantCardActivationMethod() {

    override fun describeContents(): Int {
        return 0
    }

    // Cameras compare by barcode; anything else falls back to the parent's equality
    override fun equals(other: Any?): Boolean {
        if (other is `InstantCardActivationMethod$Camera`) {
            return barcode == other.barcode
        }
        return super.equals(other)
    }

    /**
     * Only the barcode is written, so a copy read back from the parcel equals the original,
     * because equality for Cameras rests on the barcode alone.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(barcode)
    }

    companion object {
        // Shared creator; the index selects the type it builds
        @JvmField
        val CREATOR: Parcelable.Creator<`InstantCardActivationMethod$Camera`> = ParcelCreator(3)
    }
}
