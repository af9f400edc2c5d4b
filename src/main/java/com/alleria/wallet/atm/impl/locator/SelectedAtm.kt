/*
 * Parcelable map item for the ATM the user has chosen, with optional distance text. The locator
 * state holder writes and reads it field by field and puts it in place of the matching unselected
 * item.
 */
package com.alleria.wallet.atm.impl.locator

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.mastercard.Atm

data class `AtmClusterItem$SelectedAtm`(
    override val atm: Atm,
    val distanceString: String?
) : AtmClusterItem(), Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(atm, flags)
        dest.writeString(distanceString)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "SelectedAtm(atm=$atm, distanceString=$distanceString)"

    companion object CREATOR : Parcelable.Creator<`AtmClusterItem$SelectedAtm`> {
        /**
         * Reads in the same order writeToParcel writes: the ATM, then the distance string, which
         * may be null. A missing ATM throws at the !!.
         */
        override fun createFromParcel(parcel: Parcel): `AtmClusterItem$SelectedAtm` =
            `AtmClusterItem$SelectedAtm`(
                parcel.readParcelable<Atm>(Atm::class.java.classLoader)!!,
                parcel.readString()
            )

        override fun newArray(size: Int): Array<`AtmClusterItem$SelectedAtm`?> = arrayOfNulls(size)
    }
}
