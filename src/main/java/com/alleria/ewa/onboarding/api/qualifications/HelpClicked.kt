package com.alleria.ewa.onboarding.api.qualifications

import android.os.Parcel
import android.os.Parcelable
import qualifications.QualificationsOutput

object `QualificationsOutput$HelpClicked`: QualificationsOutput {

    @JvmField
    val CREATOR: Parcelable.Creator<`QualificationsOutput$HelpClicked`> =
        object : Parcelable.Creator<`QualificationsOutput$HelpClicked`> {
            // Skips the placeholder and returns the shared object, so identity is kept across
            // parceling.
            override fun createFromParcel(parcel: Parcel): `QualificationsOutput$HelpClicked` {
                parcel.readInt()
                return `QualificationsOutput$HelpClicked`
            }

            override fun newArray(size: Int): Array<`QualificationsOutput$HelpClicked`?> = arrayOfNulls(size)
        }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean =
        this === other || other is `QualificationsOutput$HelpClicked`

    override fun hashCode() = 560308763

    override fun toString() = "HelpClicked"

    /**
     * Single placeholder int with no data; the read in createFromParcel must stay in step with it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
