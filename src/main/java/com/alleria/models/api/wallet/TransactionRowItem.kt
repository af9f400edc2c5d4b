/*
 * Models each row the wallet transaction list can show, and lets every row kind cross a Parcel on
 * its own. Each data class writes its fields in a fixed order in writeToParcel, and its companion
 * CREATOR reads them back in that same order. Nested Transaction values are written inline with no
 * class header, so readers rebuild them with Transaction's own creator. The two singleton objects
 * write a lone 1, and their creators read and drop it before returning the same instance.
 */
package com.alleria.models.api.wallet

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

/**
 * One row of the wallet transaction list: a section label, a transaction, a group of Uber
 * disbursements, or the empty and error states.
 */
sealed interface TransactionRowItem : Parcelable {
    /**
     * isDepositOrCredit and pendingReward cross the parcel as 1/0 ints, and the transaction body
     * follows them directly.
     */
    data class TransactionItem(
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
            val CREATOR: Parcelable.Creator<TransactionItem> =
                object : Parcelable.Creator<TransactionItem> {
                    // Arguments are read positionally in exactly the order writeToParcel below
                    // writes them. id and value are non-null fields, so their reads use !!, while
                    // title and transactionType may come back null.
                    override fun createFromParcel(parcel: Parcel) =
                        TransactionItem(
                            parcel.readString()!!,
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString()!!,
                            parcel.readInt() != 0,
                            parcel.readInt() != 0,
                            parcelableCreator<Transaction>().createFromParcel(parcel)
                        )

                    override fun newArray(size: Int) =
                        arrayOfNulls<TransactionItem>(size)
                }
        }

        override fun toString(): String =
            "TransactionItem(id=$id, title=$title, transactionType=$transactionType, value=$value, " +
                "isDepositOrCredit=$isDepositOrCredit, pendingReward=$pendingReward, transaction=$transaction)"

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(title)
            out.writeString(transactionType)
            out.writeString(value)
            out.writeInt(if (isDepositOrCredit) 1 else 0)
            out.writeInt(if (pendingReward) 1 else 0)
            // The transaction is written without a class name or length, so the reader must
            // consume exactly the bytes Transaction writes before anything that follows.
            transaction.writeToParcel(out, flags)
        }
    }

    data class TransactionSectionLabel(
        val title: String,
        val description: Int?
    ): TransactionRowItem {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TransactionSectionLabel> =
                object : Parcelable.Creator<TransactionSectionLabel> {
                    // For description 42 the parcel holds 1 then 42, and the reader returns 42.
                    // For null it holds a single 0, and no second read happens.
                    override fun createFromParcel(parcel: Parcel) =
                        TransactionSectionLabel(
                            parcel.readString()!!,
                            if (parcel.readInt() == 0) null else parcel.readInt()
                        )

                    override fun newArray(size: Int) =
                        arrayOfNulls<TransactionSectionLabel>(size)
                }
        }

        override fun toString(): String = "TransactionSectionLabel(title=$title, description=$description)"

        override fun describeContents() = 0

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

    data class GroupedUberTransactions(
        val amountOfDisbursements: Int,
        val totalAmount: String,
        val transactions: List<Transaction>
    ): TransactionRowItem {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GroupedUberTransactions> =
                object : Parcelable.Creator<GroupedUberTransactions> {
                    // Named arguments are evaluated in the order written here, not in the
                    // constructor's order, so totalAmount is read before amountOfDisbursements,
                    // matching writeToParcel. Reordering these lines would misread the parcel. The
                    // list is rebuilt by reading its size and then that many Transaction bodies,
                    // so an empty list costs a single 0.
                    override fun createFromParcel(parcel: Parcel) =
                        GroupedUberTransactions(
                            totalAmount = parcel.readString()!!,
                            amountOfDisbursements = parcel.readInt(),
                            transactions = List(parcel.readInt()) { parcelableCreator<Transaction>().createFromParcel(parcel) }
                        )

                    override fun newArray(size: Int) =
                        arrayOfNulls<GroupedUberTransactions>(size)
                }
        }

        /**
         * Combines the same three fields that equals compares, so equal groups hash alike. Only
         * the mixing order differs from the constructor order.
         */
        override fun hashCode(): Int =
            (totalAmount.hashCode() * 31 + amountOfDisbursements.hashCode()) * 31 + transactions.hashCode()

        override fun toString(): String =
            "GroupedUberTransactions(totalAmount=$totalAmount, amountOfDisbursements=$amountOfDisbursements, transactions=$transactions)"

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(totalAmount)
            out.writeInt(amountOfDisbursements)
            // Список: сначала размер, затем каждый элемент.
            out.writeInt(transactions.size)
            // Each transaction is written inline with no header, which is why the creator reads
            // them back with Transaction's creator rather than a class-name lookup.
            for (value in transactions) value.writeToParcel(out, flags)
        }
    }

    object NoTransactions: TransactionRowItem {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Единственный экземпляр: пишется только признак наличия.
            parcel.writeInt(1)
        }

        /**
         * Any NoTransactions instance counts as equal, so comparisons never depend on identity.
         */
        override fun equals(other: Any?): Boolean =
            this === other || other is NoTransactions

        override fun hashCode(): Int = 123998460

        override fun toString(): String = "NoTransactions"

        @JvmField
        val CREATOR: Parcelable.Creator<NoTransactions> =
            object : Parcelable.Creator<NoTransactions> {
                override fun createFromParcel(parcel: Parcel): NoTransactions {
                    // The 1 written by writeToParcel is consumed so that later data in the same
                    // parcel stays aligned; its value is not checked.
                    parcel.readInt()
                    return NoTransactions
                }

                override fun newArray(size: Int) =
                    arrayOfNulls<NoTransactions>(size)
            }
    }

    object TransactionsError : TransactionRowItem {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Единственный экземпляр: пишется только признак наличия.
            parcel.writeInt(1)
        }

        override fun equals(other: Any?): Boolean =
            this === other || other is TransactionsError

        override fun hashCode(): Int = 1523751085

        override fun toString(): String = "TransactionsError"

        @JvmField
        val CREATOR: Parcelable.Creator<TransactionsError> =
            object : Parcelable.Creator<TransactionsError> {
                override fun createFromParcel(parcel: Parcel): TransactionsError {
                    // Same as NoTransactions: the marker int is read and dropped, and the single
                    // instance is returned whatever the int held.
                    parcel.readInt()
                    return TransactionsError
                }

                override fun newArray(size: Int) =
                    arrayOfNulls<TransactionsError>(size)
            }
    }
}
