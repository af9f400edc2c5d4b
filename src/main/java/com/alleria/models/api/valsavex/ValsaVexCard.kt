/*
 * Holds a card summary for display, including the balance, the transfer and balance-check counts,
 * and a pending transfer amount, and writes it to a Parcel. Each of the three nullable numbers is
 * preceded by an int flag of 0 or 1, and the value is written only when the flag is 1. A reader
 * must check each flag before reading the value that would follow it.
 */
package com.alleria.models.api.valsavex

import android.os.Parcel
import android.os.Parcelable

data class ValsaVexCard(
    val cardName: String,
    val issuedState: String,
    val lastFour: String,
    val balanceInCents: Int?,
    val balanceLastUpdateTime: Long?,
    val completedTransfers: Int,
    val allowedTransfers: Int,
    val completedBalanceChecks: Int,
    val allowedBalanceChecks: Int,
    val pendingTransferAmountInCents: Int?,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(cardName)
            writeString(issuedState)
            writeString(lastFour)
            // The flag keeps a null balance distinct from a real balance of 0.
            if (balanceInCents == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(balanceInCents)
            }
            // When present, the update time is written as a long after its flag.
            if (balanceLastUpdateTime == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(balanceLastUpdateTime)
            }
            // These four counts are non-null and are written as plain ints with no flag.
            writeInt(completedTransfers)
            writeInt(allowedTransfers)
            writeInt(completedBalanceChecks)
            writeInt(allowedBalanceChecks)
            if (pendingTransferAmountInCents == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(pendingTransferAmountInCents)
            }
        }
    }

    companion object {
        @field:Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ValsaVexCard> = ValsaVexCardCreator()
    }
}
