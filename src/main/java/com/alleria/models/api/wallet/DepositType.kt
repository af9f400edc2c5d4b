/*
 * Represents the two kinds of deposit, cash or check, as parceled singletons built on
 * ParcelableModel. Each writes a single int 1 and exposes its CREATOR as a static field through
 * @JvmField.
 */
package com.alleria.models.api.wallet

import account.model.ParcelableModel
import android.os.Parcel
import app.parcelables.DepositTypeCashCreator
import app.parcelables.DepositTypeCheckCreator

sealed class DepositType : ParcelableModel() {

    data object Cash : DepositType() {
        @JvmField
        val CREATOR = DepositTypeCashCreator

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object Check : DepositType() {
        @JvmField
        val CREATOR = DepositTypeCheckCreator

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
}
