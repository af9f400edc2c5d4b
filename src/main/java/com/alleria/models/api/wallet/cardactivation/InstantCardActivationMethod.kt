package com.alleria.models.api.wallet.cardactivation

import android.os.Parcel
import android.os.Parcelable
import app.parcelables.InstantCardActivationMethodCameraCreator
import app.parcelables.InstantCardActivationMethodManualEntryCreator

/**
 * How an instant card is identified: a scanned barcode or the name and last four typed in.
 */
sealed class InstantCardActivationMethod : Parcelable {
    class Camera(val barcode: String) : InstantCardActivationMethod() {

        override fun describeContents(): Int {
            return 0
        }

        // Cameras compare by barcode; anything else falls back to the parent's equality
        override fun equals(other: Any?): Boolean {
            if (other is Camera) {
                return barcode == other.barcode
            }
            return super.equals(other)
        }

        override fun hashCode(): Int {
            return barcode.hashCode()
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
            @Suppress("UNCHECKED_CAST")
            val CREATOR: Parcelable.Creator<Camera> = InstantCardActivationMethodCameraCreator as Parcelable.Creator<Camera>
        }
    }

    class ManualEntry(
        val nameOnCard: String,
        val cardLastFour: String
    ) : InstantCardActivationMethod() {

        override fun describeContents(): Int {
            return 0
        }

        // Manual entries compare by name and last four; anything else falls back to the parent's equality
        override fun equals(other: Any?): Boolean {
            if (other is ManualEntry) {
                return nameOnCard == other.nameOnCard && cardLastFour == other.cardLastFour
            }
            return super.equals(other)
        }

        override fun hashCode(): Int {
            return 31 * nameOnCard.hashCode() + cardLastFour.hashCode()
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
            @Suppress("UNCHECKED_CAST")
            val CREATOR: Parcelable.Creator<ManualEntry> = InstantCardActivationMethodManualEntryCreator as Parcelable.Creator<ManualEntry>
        }
    }
}
