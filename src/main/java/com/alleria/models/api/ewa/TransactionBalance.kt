/*
 * Holds two Int amounts, owed and due, and parcels them as two ints in that order. Because both
 * are Ints, changing the order on only one side would swap the values without any error.
 */
package com.alleria.models.api.ewa

import android.os.Parcel
import android.os.Parcelable

data class TransactionBalance(
    val amountOwed: Int,
    val amountDue: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amountOwed)
        parcel.writeInt(amountDue)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TransactionBalance> {
        override fun createFromParcel(parcel: Parcel) = TransactionBalance(parcel)
        override fun newArray(size: Int) = arrayOfNulls<TransactionBalance>(size)
    }
}
