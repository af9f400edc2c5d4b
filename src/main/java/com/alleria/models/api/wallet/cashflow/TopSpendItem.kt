/*
 * Represents one ranked spending entry and writes its rank, category value and amount to a Parcel;
 * CashFlowTopSpendItem writes a list of these back to back.
 */
package com.alleria.models.api.wallet.cashflow

import android.os.Parcel
import android.os.Parcelable
import app.parcelables.TopSpendItemCreator

data class TopSpendItem(
    val rank: Int,
    val categoryValue: String,
    val amountInCents: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(rank)
        dest.writeString(categoryValue)
        // The amount is a whole Int count of cents, so 1250 stands for 12.50.
        dest.writeInt(amountInCents)
    }

    companion object {
        // Shared creator; the index selects the type it builds
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<TopSpendItem> = TopSpendItemCreator as Parcelable.Creator<TopSpendItem>
    }
}
