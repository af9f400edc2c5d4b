/*
 * Defines the two results the grouped deposit list screen can report: a stateless close event and
 * a selected transaction. Each subtype writes its own contents to a Parcel. Each takes its creator
 * from the shared creators package, cast to that subtype, so reading a subtype back depends on
 * using its own creator.
 */
package com.alleria.transactiondetails.api

import android.os.Parcel
import android.os.Parcelable
import app.settings.SettingsMarker
import com.alleria.models.api.wallet.Transaction
import app.parcelables.GroupedDepositTransactionsListOutputCloseClickedCreator
import app.parcelables.GroupedDepositTransactionsListOutputTransactionClickedCreator

sealed class GroupedDepositTransactionsListOutput {
    object CloseClicked : GroupedDepositTransactionsListOutput(), SettingsMarker {
        @JvmField
        val CREATOR: Parcelable.Creator<CloseClicked> = GroupedDepositTransactionsListOutputCloseClickedCreator as Parcelable.Creator<CloseClicked>

        override fun describeContents(): Int = 0

        /**
         * Any CloseClicked instance counts as equal, not only this exact reference, so a copy
         * rebuilt from a parcel still matches.
         */
        override fun equals(other: Any?): Boolean = this === other || other is CloseClicked

        /**
         * A fixed hash keeps every equal CloseClicked hashing alike, matching the type-based
         * equals.
         */
        override fun hashCode(): Int = 1121009799

        override fun toString(): String = "CloseClicked"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The singleton carries no state; only a marker value is written
            dest.writeInt(1)
        }
    }

    data class TransactionClicked(val transaction: Transaction) : GroupedDepositTransactionsListOutput(), SettingsMarker {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TransactionClicked> = GroupedDepositTransactionsListOutputTransactionClickedCreator as Parcelable.Creator<TransactionClicked>
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only the transaction is written; nothing marks the subtype, so the matching creator
            // must be the one used to read it.
            dest.writeParcelable(transaction, flags)
        }
    }
}
