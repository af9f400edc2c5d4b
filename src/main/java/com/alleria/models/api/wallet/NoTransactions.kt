package com.alleria.models.api.wallet

import android.os.Parcel
import android.os.Parcelable
import transactionrows.TransactionRowItem

object `TransactionRowItem$NoTransactions`: TransactionRowItem {
    override fun describeContents() = 0
    /**
     * The written int carries no data. It keeps the parcel shape fixed, and createFromParcel must
     * consume it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Единственный экземпляр: пишется только признак наличия.
        parcel.writeInt(1)
    }

    override fun equals(other: Any?): Boolean =
        this === other || other is `TransactionRowItem$NoTransactions`

    override fun hashCode(): Int = 123998460

    override fun toString(): String = "NoTransactions"

    @JvmField
    val CREATOR: Parcelable.Creator<`TransactionRowItem$NoTransactions`> =
        object : Parcelable.Creator<`TransactionRowItem$NoTransactions`> {
            // Reads and drops the marker int so later reads start at the right position. It always
            // returns the single instance.
            override fun createFromParcel(parcel: Parcel): `TransactionRowItem$NoTransactions` {
                parcel.readInt()
                return `TransactionRowItem$NoTransactions`
            }

            override fun newArray(size: Int) =
                arrayOfNulls<`TransactionRowItem$NoTransactions`>(size)
        }
}
