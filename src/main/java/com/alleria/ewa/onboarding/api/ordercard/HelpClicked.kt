package com.alleria.ewa.onboarding.api.ordercard

import android.os.Parcel
import android.os.Parcelable
import ordercard.OrderCardOutput

object `EwaOrderCardOutput$HelpClicked`: OrderCardOutput {

    @JvmField
    val CREATOR: Parcelable.Creator<`EwaOrderCardOutput$HelpClicked`> =
        object : Parcelable.Creator<`EwaOrderCardOutput$HelpClicked`> {
            // Drops the placeholder and returns the single shared instance instead of building a
            // new one.
            override fun createFromParcel(parcel: Parcel): `EwaOrderCardOutput$HelpClicked` {
                parcel.readInt()
                return `EwaOrderCardOutput$HelpClicked`
            }

            override fun newArray(size: Int): Array<`EwaOrderCardOutput$HelpClicked`?> = arrayOfNulls(size)
        }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean =
        this === other || other is `EwaOrderCardOutput$HelpClicked`

    override fun hashCode() = 1306304996

    override fun toString() = "HelpClicked"

    /**
     * Writes one int that carries no data; createFromParcel must read exactly one back to stay
     * aligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
