package com.alleria.models.api.wallet

import android.os.Parcel
import android.os.Parcelable
import app.parcelables.TransferTypeCreator

/**
 * How money leaves the wallet: a standard ACH bank transfer, or an instant transfer to a debit
 * card. The ordinal selects the TransferTypeInfo in TransferTypes (0 bank, 1 card).
 */
enum class TransferType : Parcelable {
    TRANSFER_ACH,
    TRANSFER_DEBIT_INSTANT;

    override fun describeContents(): Int = 0

    /** Written by name; TransferTypeCreator reads it back with valueOf. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        /** The same two types under the names the withdraw screens use. */
        @JvmField
        val BANK_TRANSFER = TRANSFER_ACH

        @JvmField
        val INSTANT_DEBIT_CARD = TRANSFER_DEBIT_INSTANT

        @JvmField
        val TRANSFER_INSTANT = TRANSFER_DEBIT_INSTANT

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<TransferType> = TransferTypeCreator as Parcelable.Creator<TransferType>
    }
}
