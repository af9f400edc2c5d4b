/*
 * Lists the kinds of wallet transaction and lets each constant cross an Android Parcel as its name
 * string.
 */
package com.alleria.models.api.wallet

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class TransactionType : Parcelable {
    TIPS,
    TRIP,
    MISCELLANEOUS,
    DELIVERY,
    BANK_DISBURSEMENT,
    CARD_DISBURSEMENT,
    ADVANCE,
    ADVANCE_REPAYMENT,
    BACKUP_BALANCE,
    BACKUP_BALANCE_REPAYMENT,
    REWARD,
    DISPUTE_CREDIT_ADJUSTMENT,
    DISPUTE_DEBIT_ADJUSTMENT,
    PARTIAL_DISPUTE_DEBIT_ADJUSTMENT;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the constant's name is written, so renaming a constant stops valueOf from matching
        // a name written under the old one.
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionType> = object : Parcelable.Creator<TransactionType> {
            // valueOf throws IllegalArgumentException for a name with no matching constant, and
            // the !! throws if a null string was read.
            override fun createFromParcel(parcel: Parcel) = TransactionType.valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<TransactionType>(size)
        }
    }
}
