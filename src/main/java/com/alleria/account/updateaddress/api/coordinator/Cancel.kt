package com.alleria.account.updateaddress.api.coordinator

import android.os.Parcel
import android.os.Parcelable

import outputs.UpdateAddressEvent

object `UpdateAddressCoordinatorOutput$Cancel` : UpdateAddressEvent {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean = other is `UpdateAddressCoordinatorOutput$Cancel`

    override fun hashCode(): Int = -1958725392

    override fun toString(): String = "Cancel"

    /**
     * Writes one placeholder int so that createFromParcel has something to read back; the read and
     * the write must stay paired.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<`UpdateAddressCoordinatorOutput$Cancel`> =
        object : Parcelable.Creator<`UpdateAddressCoordinatorOutput$Cancel`> {
            override fun createFromParcel(parcel: Parcel): `UpdateAddressCoordinatorOutput$Cancel` {
                // Reads and discards the placeholder int, then returns the singleton, so identity
                // is kept across parcelling.
                parcel.readInt()
                return `UpdateAddressCoordinatorOutput$Cancel`
            }

            override fun newArray(size: Int): Array<`UpdateAddressCoordinatorOutput$Cancel`?> = arrayOfNulls(size)
        }
}
