package com.alleria.wallet.card.api.shared.confirmation

import android.os.Parcel
import android.os.Parcelable
import pelnevik.CardConfirmationEvent
import pelnevik.TypedParcelableCreator

// The JVM class name is looked up when parcels are read, so it is kept as is.
object `CardOrderConfirmationOutput$Submit` : CardConfirmationEvent {
    @JvmField val CREATOR: Parcelable.Creator<`CardOrderConfirmationOutput$Submit`> =
        TypedParcelableCreator(1)

    override fun describeContents(): Int = 0

    /**
     * Equality checks the type rather than the reference, so every instance counts as equal.
     */
    override fun equals(other: Any?): Boolean = this === other || other is `CardOrderConfirmationOutput$Submit`

    override fun hashCode(): Int = 163071579

    override fun toString(): String = "Submit"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The object has no fields, so this single int is the whole payload.
        parcel.writeInt(1)
    }
}
