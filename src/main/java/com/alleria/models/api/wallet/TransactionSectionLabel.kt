package com.alleria.models.api.wallet

import android.os.Parcel
import android.os.Parcelable
import transactionrows.TransactionRowItem

data class `TransactionRowItem$TransactionSectionLabel`(
    val title: String,
    val description: Int?
): TransactionRowItem {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`TransactionRowItem$TransactionSectionLabel`> =
            object : Parcelable.Creator<`TransactionRowItem$TransactionSectionLabel`> {
                // A zero flag means null, and no value follows. Otherwise the next int is
                // description. For example, 5 is written as 1, 5, and null as a lone 0.
                override fun createFromParcel(parcel: Parcel) =
                    `TransactionRowItem$TransactionSectionLabel`(
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else parcel.readInt()
                    )

                override fun newArray(size: Int) =
                    arrayOfNulls<`TransactionRowItem$TransactionSectionLabel`>(size)
            }
    }

    override fun toString(): String = "TransactionSectionLabel(title=$title, description=$description)"

    override fun describeContents() = 0

    /**
     * title must be non-null on read, since the creator applies !! to it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        // 0 — описания нет, 1 — за признаком следует значение.
        if (description != null) {
            out.writeInt(1)
            out.writeInt(description)
        } else {
            out.writeInt(0)
        }
    }
}
