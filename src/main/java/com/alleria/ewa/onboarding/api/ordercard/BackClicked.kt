package com.alleria.ewa.onboarding.api.ordercard

import android.os.Parcel
import android.os.Parcelable
import ordercard.OrderCardOutput

object `EwaOrderCardOutput$BackClicked`: OrderCardOutput {

    @JvmField
    val CREATOR: Parcelable.Creator<`EwaOrderCardOutput$BackClicked`> =
        object : Parcelable.Creator<`EwaOrderCardOutput$BackClicked`> {
            // Consumes the placeholder and returns the singleton, so identity survives parceling.
            override fun createFromParcel(parcel: Parcel): `EwaOrderCardOutput$BackClicked` {
                parcel.readInt()
                return `EwaOrderCardOutput$BackClicked`
            }

            override fun newArray(size: Int): Array<`EwaOrderCardOutput$BackClicked`?> = arrayOfNulls(size)
        }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean =
        this === other || other is `EwaOrderCardOutput$BackClicked`

    override fun hashCode() = -1047730818

    override fun toString() = "BackClicked"

    /**
     * Placeholder int that createFromParcel reads and drops; both sides must agree on exactly one
     * int.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
