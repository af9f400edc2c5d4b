package com.alleria.models.api.wallet

import android.os.Parcel
import android.os.Parcelable
import transactionrows.TransactionRowItem

object `TransactionRowItem$TransactionsError` : TransactionRowItem {
    override fun describeContents() = 0
    /**
     * The int is only a placeholder so the parcel always holds something, and the creator must
     * read it back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Единственный экземпляр: пишется только признак наличия.
        parcel.writeInt(1)
    }

    override fun equals(other: Any?): Boolean =
        this === other || other is `TransactionRowItem$TransactionsError`

    override fun hashCode(): Int = 1523751085

    override fun toString(): String = "TransactionsError"

    @JvmField
    val CREATOR: Parcelable.Creator<`TransactionRowItem$TransactionsError`> =
        object : Parcelable.Creator<`TransactionRowItem$TransactionsError`> {
            // Consuming the int keeps the following reads aligned. Every read yields the one
            // shared instance.
            override fun createFromParcel(parcel: Parcel): `TransactionRowItem$TransactionsError` {
                parcel.readInt()
                return `TransactionRowItem$TransactionsError`
            }

            override fun newArray(size: Int) =
                arrayOfNulls<`TransactionRowItem$TransactionsError`>(size)
        }
}
