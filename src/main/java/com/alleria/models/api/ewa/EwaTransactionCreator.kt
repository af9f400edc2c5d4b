/*
 * Rebuilds an EwaTransaction from a Parcel by reading values in a fixed sequence: plain ints, an
 * int-encoded boolean, strings, an optional status name behind a presence flag, then a counted
 * list of details.
 */
package com.alleria.models.api.ewa

import android.os.Parcel
import android.os.Parcelable
import ewa.EwaTransactionStatus

class EwaTransactionCreator : Parcelable.Creator<EwaTransaction> {
    override fun createFromParcel(parcel: Parcel): EwaTransaction {
        return EwaTransaction(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() != 0) EwaTransactionStatus.valueOf(parcel.readString()!!) else null,
            ArrayList<EwaTransaction.Detail>().apply {
                // The count int comes first, and then Detail.CREATOR reads that many entries one
                // after another from the same parcel.
                repeat(parcel.readInt()) { add(EwaTransaction.Detail.CREATOR.createFromParcel(parcel)) }
            }
        )
    }

    override fun newArray(size: Int): Array<EwaTransaction?> {
        return arrayOfNulls(size)
    }
}
