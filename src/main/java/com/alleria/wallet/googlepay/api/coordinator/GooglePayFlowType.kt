/*
 * Parcelable cases that tell the Google Pay flow why it opens. Each case is read back by its own
 * creator object from app.parcelables, cast to the case's type, and written by its own
 * writeToParcel. The two singletons also override equals, hashCode and toString, so a second
 * instance made by a creator still equals the object.
 */
package com.alleria.wallet.googlepay.api.coordinator

import android.os.Parcel
import android.os.Parcelable
import app.parcelables.GooglePayFlowTypeAddCardCreator
import app.parcelables.GooglePayFlowTypeInitialCardOrderCreator
import app.parcelables.GooglePayFlowTypeSuccessCreator

/**
 * Why the Google Pay flow opens: add the card (resuming the token [AddCard.tokenId] when one is
 * half-added), offer it right after the first card order, or show that the card is already added.
 * Parcelled by app.offers.TypedParcelCreator (kinds 16-18).
 */
sealed interface GooglePayFlowType : Parcelable {

    data class AddCard(val tokenId: String?) : GooglePayFlowType {
        companion object {
            @Suppress("UNCHECKED_CAST")
            @JvmField
            val CREATOR: Parcelable.Creator<AddCard> = GooglePayFlowTypeAddCardCreator as Parcelable.Creator<AddCard>
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes only tokenId, which may be null, so the creator must read back exactly one
            // nullable string.
            parcel.writeString(tokenId)
        }
    }

    object InitialCardOrder : GooglePayFlowType {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<InitialCardOrder> = GooglePayFlowTypeInitialCardOrderCreator as Parcelable.Creator<InitialCardOrder>

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean = this === other || other is InitialCardOrder

        /**
         * Uses the hash of the class name, so it stays consistent with equals, which accepts any
         * InitialCardOrder instance.
         */
        override fun hashCode(): Int = InitialCardOrder::class.java.name.hashCode()

        override fun toString(): String = "InitialCardOrder"

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes a single int and no fields, so the matching creator must consume exactly one
            // int.
            parcel.writeInt(1)
        }
    }

    object Success : GooglePayFlowType {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Success> = GooglePayFlowTypeSuccessCreator as Parcelable.Creator<Success>

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean = this === other || other is Success

        override fun hashCode(): Int = Success::class.java.name.hashCode()

        override fun toString(): String = "Success"

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }
}
