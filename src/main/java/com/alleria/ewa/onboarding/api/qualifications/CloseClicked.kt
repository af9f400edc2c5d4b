package com.alleria.ewa.onboarding.api.qualifications

import android.os.Parcel
import android.os.Parcelable
import qualifications.QualificationsOutput

object `QualificationsOutput$CloseClicked`: QualificationsOutput {

    @JvmField
    val CREATOR: Parcelable.Creator<`QualificationsOutput$CloseClicked`> =
        object : Parcelable.Creator<`QualificationsOutput$CloseClicked`> {
            // Consumes the placeholder and returns the singleton, so no second instance ever comes
            // out of a parcel.
            override fun createFromParcel(parcel: Parcel): `QualificationsOutput$CloseClicked` {
                parcel.readInt()
                return `QualificationsOutput$CloseClicked`
            }

            override fun newArray(size: Int): Array<`QualificationsOutput$CloseClicked`?> = arrayOfNulls(size)
        }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean =
        this === other || other is `QualificationsOutput$CloseClicked`

    override fun hashCode() = -382145222

    override fun toString() = "CloseClicked"

    /**
     * Writes one placeholder int that createFromParcel reads and discards. Both sides must keep
     * exactly one.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
