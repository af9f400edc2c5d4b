package com.alleria.models.api.wallet.cardactivation

import android.os.Parcel
import android.os.Parcelable
import app.parcelables.CardActivationTypeInstantCreator
import app.parcelables.CardActivationTypeStandardCreator

/**
 * How card activation starts: an instant card (with its flow) or a standard mailed card.
 */
sealed class CardActivationType : Parcelable {
    class Instant(
        val flowType: InstantCardFlowType
    ) : CardActivationType() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // writeParcelable stores the flow type's class name ahead of its fields, so the reader can
            // rebuild whichever subtype was written.
            dest.writeParcelable(flowType, flags)
        }

        companion object {
            // Shared creator; the index selects the type it builds
            @JvmField
            @Suppress("UNCHECKED_CAST")
            val CREATOR: Parcelable.Creator<Instant> = CardActivationTypeInstantCreator as Parcelable.Creator<Instant>
        }
    }

    class Standard(
        val barcode: String?,
        val estimatedArrivalDate: String?,
        val unlockBalance: Boolean,
        val hasExistingActiveCard: Boolean
    ) : CardActivationType() {

        override fun describeContents(): Int = 0

        /**
         * Fields are written interleaved, each text followed by its flag, not in constructor order;
         * the reader must consume them in this same sequence.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(barcode)
            dest.writeInt(if (unlockBalance) 1 else 0)
            dest.writeString(estimatedArrivalDate)
            dest.writeInt(if (hasExistingActiveCard) 1 else 0)
        }

        companion object {
            // Shared creator; the index selects the type it builds
            @JvmField
            @Suppress("UNCHECKED_CAST")
            val CREATOR: Parcelable.Creator<Standard> = CardActivationTypeStandardCreator as Parcelable.Creator<Standard>
        }
    }
}
