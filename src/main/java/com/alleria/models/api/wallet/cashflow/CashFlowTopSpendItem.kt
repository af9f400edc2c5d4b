/*
 * Pairs an optional spending category with its list of TopSpendItem records and writes both to a
 * Parcel. The category is written as a presence flag plus its name, and the items as a
 * size-prefixed sequence.
 */
package com.alleria.models.api.wallet.cashflow

import android.os.Parcel
import android.os.Parcelable
import app.cashflow.CashFlowCategory
import app.parcelables.CashFlowTopSpendItemCreator

data class CashFlowTopSpendItem(
    val category: CashFlowCategory?,
    val items: ArrayList<TopSpendItem>

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (category == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(category.name)
        }
        // The count comes first so a reader knows how many item records follow; an empty list
        // writes only 0.
        dest.writeInt(items.size)
        items.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        // Shared creator; the index selects the type it builds
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<CashFlowTopSpendItem> = CashFlowTopSpendItemCreator as Parcelable.Creator<CashFlowTopSpendItem>
    }
}
