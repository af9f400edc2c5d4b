package com.alleria.onboarding.base.api.upc

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.ViewStateParcelable
import app.terms.ParcelCreator

object `UpcActiveVirtualCardOutput$ContinueClicked` : ViewStateParcelable {
    @JvmField
    val CREATOR: Parcelable.Creator<`UpcActiveVirtualCardOutput$ContinueClicked`> = ParcelCreator(19)

    override fun describeContents() = 0

    /**
     * Equality is by type, not identity, so any instance of this type counts as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is `UpcActiveVirtualCardOutput$ContinueClicked`
    }

    /**
     * A fixed hash keeps hashCode consistent with the type-only equals.
     */
    override fun hashCode(): Int = -850249440

    override fun toString(): String = "ContinueClicked"

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // The parcel holds a single placeholder int, since there are no fields.
        parcel.writeInt(1)
    }
}
