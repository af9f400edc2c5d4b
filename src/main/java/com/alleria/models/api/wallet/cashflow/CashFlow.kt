/*
 * Holds a cash-flow summary and flattens it into a Parcel. Each nullable field gets a 0/1 presence
 * flag before its value, and the top spend items list is written as a count followed by each
 * item's own parcel data.
 */
package com.alleria.models.api.wallet.cashflow

import android.os.Parcel
import android.os.Parcelable
import app.parcelables.CashFlowCreator

data class CashFlow(
    val dailyRemainingAverageInCents: Int?,
    val topSpendItems: List<CashFlowTopSpendItem>?,
    val isCashFlowLocked: Boolean,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 0 marks a missing average and 1 comes before the value, so null and a real average of 0
        // stay distinct.
        if (dailyRemainingAverageInCents == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(dailyRemainingAverageInCents)
        }
        if (topSpendItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(topSpendItems.size)
            topSpendItems.forEach {
                it.writeToParcel(dest, flags)
            }

        }
        // The Boolean goes out as an Int: 1 for true, 0 for false.
        dest.writeInt(if (isCashFlowLocked) 1 else 0)
    }

    companion object {
        // Shared creator; the index selects the type it builds
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<CashFlow> = CashFlowCreator as Parcelable.Creator<CashFlow>
    }
}
