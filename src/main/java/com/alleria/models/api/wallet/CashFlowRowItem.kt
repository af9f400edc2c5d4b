/*
 * Models the rows of a cash-flow list. Fixed rows, such as the headers and the empty, locked and
 * error states, are singletons, while the spend-and-limit and top-spending rows carry amounts in
 * cents. Every variant implements Parcelable by hand and exposes CREATOR through @JvmField, so
 * Android finds it as a static field. Each variant's writeToParcel must agree with its CREATOR on
 * layout.
 */
package com.alleria.models.api.wallet

import android.os.Parcelable
import android.os.Parcel
import app.parcelables.CashFlowRowItemCashFlowErrorStateCreator
import app.parcelables.CashFlowRowItemCashFlowHeaderCreator
import app.parcelables.CashFlowRowItemCashFlowLockedStateCreator
import app.parcelables.CashFlowRowItemCashFlowSpendAndLimitCreator
import app.parcelables.CashFlowRowItemCashFlowTopSpendingCellCreator
import app.parcelables.CashFlowRowItemCashFlowTopSpendingEmptyStateCreator
import app.parcelables.CashFlowRowItemCashFlowTopSpendingHeaderCreator

sealed class CashFlowRowItem : Parcelable {
    data object CashFlowHeader : CashFlowRowItem() {
        @JvmField
        val CREATOR = CashFlowRowItemCashFlowHeaderCreator

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The singleton carries no data yet writes a single int 1. The other singleton rows do
            // the same.
            dest.writeInt(1)
        }
    }

    data class CashFlowSpendAndLimit(
        val amountToSpendInCents: Int,
        val dailyEwaLimit: Long?
    ) : CashFlowRowItem() {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the cents amount, then a presence flag. For example, (500, null) writes 500, 0,
         * while (500, 2000) writes 500, 1, 2000.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(amountToSpendInCents)
            // The let block returns Unit, which is non-null, so the elvis branch runs only when
            // dailyEwaLimit is null.
            dailyEwaLimit?.let {
                dest.writeInt(1)
                dest.writeLong(it)
            } ?: dest.writeInt(0)
        }

        companion object {
            @JvmField
            val CREATOR = CashFlowRowItemCashFlowSpendAndLimitCreator
        }
    }

    data class CashFlowTopSpendingCell(
        val title: String,
        val amountInCents: Int
    ) : CashFlowRowItem() {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Title first, then cents, with no flags, since neither field is nullable.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeInt(amountInCents)
        }

        companion object {
            @JvmField
            val CREATOR = CashFlowRowItemCashFlowTopSpendingCellCreator
        }
    }


    data object CashFlowTopSpendingHeader : CashFlowRowItem() {
        @JvmField
        val CREATOR = CashFlowRowItemCashFlowTopSpendingHeaderCreator

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }


    data object CashFlowTopSpendingEmptyState : CashFlowRowItem() {
        @JvmField
        val CREATOR = CashFlowRowItemCashFlowTopSpendingEmptyStateCreator

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object CashFlowLockedState : CashFlowRowItem() {
        @JvmField
        val CREATOR = CashFlowRowItemCashFlowLockedStateCreator

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object CashFlowErrorState : CashFlowRowItem() {
        @JvmField
        val CREATOR = CashFlowRowItemCashFlowErrorStateCreator

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
}
