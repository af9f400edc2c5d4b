package com.alleria.models.api.plaid

import android.os.Parcel
import android.os.Parcelable
import app.address.state.ParcelableCreators

/**
 * One account of a Plaid connection. Balances are in standard units (dollars); the verification
 * status is Plaid's string (pending_automatic_verification, pending_manual_verification, ...).
 */
data class PlaidAccount(
    val name: String?,
    val id: String,
    val type: String?,
    val subtype: String?,
    val mask: String?,
    val availableBalanceInStandardUnits: Int?,
    val currentBalanceInStandardUnits: Int?,
    val verificationStatus: String?,
    val achFundingSourceId: Long?
) : Parcelable {

    /** The balance shown for the account: the available balance, else the current one. */
    val balance: Int?
        get() = availableBalanceInStandardUnits ?: currentBalanceInStandardUnits

    /** Waiting for Plaid's automatic micro-deposit verification. */
    fun isPending(): Boolean = verificationStatus == PENDING_AUTOMATIC_VERIFICATION

    /** Waiting for the user to confirm the micro-deposits. */
    fun isPendingManualVerification(): Boolean = verificationStatus == PENDING_MANUAL_VERIFICATION

    /** Linked as a funding source for transfers. */
    fun isConnected(): Boolean = achFundingSourceId != null

    /** Only depository (checking/savings) accounts can take transfers. */
    fun isEligible(): Boolean = type == TYPE_DEPOSITORY

    override fun describeContents(): Int = 0

    /** Field order matches ParcelableCreators(1); each nullable number is a 0/1 flag then the value. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(id)
        dest.writeString(type)
        dest.writeString(subtype)
        dest.writeString(mask)
        if (availableBalanceInStandardUnits == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(availableBalanceInStandardUnits)
        }
        if (currentBalanceInStandardUnits == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(currentBalanceInStandardUnits)
        }
        dest.writeString(verificationStatus)
        if (achFundingSourceId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(achFundingSourceId)
        }
    }

    companion object {
        const val PENDING_AUTOMATIC_VERIFICATION = "pending_automatic_verification"
        const val PENDING_MANUAL_VERIFICATION = "pending_manual_verification"
        const val TYPE_DEPOSITORY = "depository"

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PlaidAccount> =
            ParcelableCreators(1) as Parcelable.Creator<PlaidAccount>
    }
}
