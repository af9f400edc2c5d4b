package com.alleria.models.api.wallet

import account.model.ParcelableFactory
import account.model.ParcelableModel
import android.os.Parcel

sealed class DepositType {

    data object Cash : ParcelableModel() {
        @JvmField
        val CREATOR = ParcelableFactory(8)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // No fields exist, so one placeholder int is the entire parcel body.
            dest.writeInt(1)
        }
    }

    data object Check : ParcelableModel() {
        @JvmField
        val CREATOR = ParcelableFactory(9)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
}
