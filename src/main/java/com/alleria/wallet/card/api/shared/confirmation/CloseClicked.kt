package com.alleria.wallet.card.api.shared.confirmation

import android.os.Parcel
import android.os.Parcelable
import pelnevik.CardConfirmationEvent
import pelnevik.TypedParcelableCreator

// The JVM class name is looked up when parcels are read, so it is kept as is.
object `CardOrderConfirmationOutput$CloseClicked` : CardConfirmationEvent {
    @JvmField val CREATOR: Parcelable.Creator<`CardOrderConfirmationOutput$CloseClicked`> =
        TypedParcelableCreator(0)

    override fun describeContents(): Int = 0

    /**
     * Equality checks the type rather than the reference, so any instance of this object compares
     * equal.
     */
    override fun equals(other: Any?): Boolean = this === other || other is `CardOrderConfirmationOutput$CloseClicked`

    /**
     * The hash is fixed, which keeps it consistent with the type-based equals.
     */
    override fun hashCode(): Int = -895538414

    override fun toString(): String = "CloseClicked"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
