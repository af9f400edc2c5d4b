package com.alleria.models.api.wallet

import android.os.Parcel
import android.os.Parcelable
import transactionrows.TransactionRowItem

data class `TransactionRowItem$GroupedUberTransactions`(
    val amountOfDisbursements: Int,
    val totalAmount: String,
    val transactions: List<Transaction>
): TransactionRowItem {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`TransactionRowItem$GroupedUberTransactions`> =
            object : Parcelable.Creator<`TransactionRowItem$GroupedUberTransactions`> {
                // Named arguments run in the order written, so the reads follow writeToParcel:
                // totalAmount, amountOfDisbursements, list size, then each Transaction.
                override fun createFromParcel(parcel: Parcel) =
                    `TransactionRowItem$GroupedUberTransactions`(
                        totalAmount = parcel.readString()!!,
                        amountOfDisbursements = parcel.readInt(),
                        transactions = List(parcel.readInt()) { Transaction.CREATOR.createFromParcel(parcel) }
                    )

                override fun newArray(size: Int) =
                    arrayOfNulls<`TransactionRowItem$GroupedUberTransactions`>(size)
            }
    }

    /**
     * Combines all three properties with factor 31, so rows that are equal by data-class equality
     * get equal hashes.
     */
    override fun hashCode(): Int =
        (totalAmount.hashCode() * 31 + amountOfDisbursements.hashCode()) * 31 + transactions.hashCode()

    override fun toString(): String =
        "GroupedUberTransactions(totalAmount=$totalAmount, amountOfDisbursements=$amountOfDisbursements, transactions=$transactions)"

    override fun describeContents() = 0

    /**
     * The field order here is the parcel format, and createFromParcel must read in exactly this
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(totalAmount)
        out.writeInt(amountOfDisbursements)
        // Список: сначала размер, затем каждый элемент.
        out.writeInt(transactions.size)
        for (value in transactions) value.writeToParcel(out, flags)
    }
}
