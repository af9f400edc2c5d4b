package com.alleria.wallet.card.api.shared.confirmation

import android.os.Parcel
import android.os.Parcelable
import bridge.ParcelCreator
import pelnevik.CardConfirmationEvent

// The JVM class name is looked up when parcels are read, so it is kept as is.
object `CardOrderConfirmationOutput$BackClicked` : CardConfirmationEvent {
    @JvmField
    val CREATOR: Parcelable.Creator<`CardOrderConfirmationOutput$BackClicked`> = ParcelCreator(29)

    override fun describeContents(): Int = 0

    /**
     * Equality checks the type rather than the reference, so every instance counts as equal.
     */
    override fun equals(other: Any?): Boolean = this === other || other is `CardOrderConfirmationOutput$BackClicked`

    override fun hashCode(): Int = 1099205853

    override fun toString(): String = "BackClicked"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
