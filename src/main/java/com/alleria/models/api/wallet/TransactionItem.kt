package com.alleria.models.api.wallet

import android.os.Parcel
import android.os.Parcelable
import transactionrows.TransactionRowItem

data class `TransactionRowItem$TransactionItem`(
    val id: String,
    val title: String?,
    val transactionType: String?,
    val value: String,
    val isDepositOrCredit: Boolean,
    val pendingReward: Boolean,
    val transaction: Transaction
): TransactionRowItem {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`TransactionRowItem$TransactionItem`> =
            object : Parcelable.Creator<`TransactionRowItem$TransactionItem`> {
                // Arguments are positional, in writeToParcel order. If id or value comes back
                // null, !! throws NullPointerException; title and transactionType may be null.
                override fun createFromParcel(parcel: Parcel) =
                    `TransactionRowItem$TransactionItem`(
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        Transaction.CREATOR.createFromParcel(parcel)
                    )

                override fun newArray(size: Int) =
                    arrayOfNulls<`TransactionRowItem$TransactionItem`>(size)
            }
    }

    override fun toString(): String =
        "TransactionItem(id=$id, title=$title, transactionType=$transactionType, value=$value, " +
            "isDepositOrCredit=$isDepositOrCredit, pendingReward=$pendingReward, transaction=$transaction)"

    override fun describeContents() = 0

    /**
     * Booleans are written as 1 or 0 ints, and the reader treats any non-zero value as true. The
     * nested Transaction is written last, so it must be read last.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(transactionType)
        out.writeString(value)
        out.writeInt(if (isDepositOrCredit) 1 else 0)
        out.writeInt(if (pendingReward) 1 else 0)
        transaction.writeToParcel(out, flags)
    }
}
