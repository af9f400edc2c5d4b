/*
 * Screen input holding a list of transactions and one boolean flag, written to a Parcel by hand
 * and read back through a creator supplied from a shared creators package. The writing order
 * (count, each transaction, flag) is the layout that creator has to follow.
 */
package com.alleria.transactiondetails.api

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.ScreenInput
import com.alleria.models.api.wallet.Transaction
import app.parcelables.GroupedDepositTransactionsListInputCreator

data class GroupedDepositTransactionsListInput(val transactions: List<Transaction>, val isUberDriverAppInstalled: Boolean) : ScreenInput {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupedDepositTransactionsListInput> = GroupedDepositTransactionsListInputCreator as Parcelable.Creator<GroupedDepositTransactionsListInput>
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size goes first so a reader knows how many parcelables follow; an empty list writes
        // just 0.
        dest.writeInt(transactions.size)
        transactions.forEach { dest.writeParcelable(it, flags) }
        // The flag is stored as an int, 1 for true and 0 for false.
        dest.writeInt(if (isUberDriverAppInstalled) 1 else 0)
    }
}
