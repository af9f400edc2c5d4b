package com.alleria.ewa.onboarding.api.ordercard

import android.os.Parcel
import android.os.Parcelable
import ordercard.OrderCardOutput

object `EwaOrderCardOutput$OrderCardClicked`: OrderCardOutput {

    @JvmField
    val CREATOR: Parcelable.Creator<`EwaOrderCardOutput$OrderCardClicked`> =
        object : Parcelable.Creator<`EwaOrderCardOutput$OrderCardClicked`> {
            // Reads past the placeholder and returns the singleton, keeping equality and identity
            // the same after unparceling.
            override fun createFromParcel(parcel: Parcel): `EwaOrderCardOutput$OrderCardClicked` {
                parcel.readInt()
                return `EwaOrderCardOutput$OrderCardClicked`
            }

            override fun newArray(size: Int): Array<`EwaOrderCardOutput$OrderCardClicked`?> = arrayOfNulls(size)
        }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean =
        this === other || other is `EwaOrderCardOutput$OrderCardClicked`

    override fun hashCode() = 2115465547

    override fun toString() = "OrderCardClicked"

    /**
     * One placeholder int; the matching read in createFromParcel discards it, so neither side may
     * change alone.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
