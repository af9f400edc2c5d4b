/*
 * Describes one upcoming bill (id, description, projected date and projected amount) and writes
 * those four fields to a Parcel in declaration order, with no presence flags because none of them
 * is nullable.
 */
package com.alleria.models.api.wallet.cashflow

import android.os.Parcel
import android.os.Parcelable
import app.parcelables.CashFlowUpcomingBillCreator

data class CashFlowUpcomingBill(
    val id: Int,
    val description: String,
    val projectedDate: String,
    val projectedAmount: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(description)
        // The date is written as its raw string; nothing here parses it.
        dest.writeString(projectedDate)
        dest.writeInt(projectedAmount)
    }

    companion object {
        // Shared creator; the index selects the type it builds
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<CashFlowUpcomingBill> = CashFlowUpcomingBillCreator as Parcelable.Creator<CashFlowUpcomingBill>
    }
}
