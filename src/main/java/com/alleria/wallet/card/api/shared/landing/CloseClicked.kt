package com.alleria.wallet.card.api.shared.landing

import android.os.Parcel
import android.os.Parcelable
import cardlanding.CardLandingOutput
import pelnevik.TypedParcelableCreator

// The JVM class name is looked up when parcels are read, so it is kept as is.
object `CardLandingOutput$CloseClicked` : CardLandingOutput {
    @JvmField
    val CREATOR: Parcelable.Creator<`CardLandingOutput$CloseClicked`> = TypedParcelableCreator(15)

    override fun describeContents(): Int = 0

    /**
     * Equality checks the type rather than the reference, so every instance counts as equal.
     */
    override fun equals(other: Any?): Boolean = this === other || other is `CardLandingOutput$CloseClicked`

    override fun hashCode(): Int = -87748452

    override fun toString(): String = "CloseClicked"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The object has no fields, so this single int is the whole payload.
        parcel.writeInt(1)
    }
}
