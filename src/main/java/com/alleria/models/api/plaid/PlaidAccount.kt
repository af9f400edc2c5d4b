package com.alleria.models.api.plaid

import android.os.Parcel
import android.os.Parcelable
import app.parcelables.PlaidAccountCreator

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

    /**
     * The connection this account belongs to. Not part of the parcel: the bank-connections screen
     * sets it when the user picks the account, so the withdraw flow can show the institution.
     */
    var connection: PlaidConnection? = null

    /** The balance shown for the account: the available balance, else the current one. */
    val balance: Int?
        get() = availableBalanceInStandardUnits ?: currentBalanceInStandardUnits

    /** The account carries its own name (from Plaid Link), shown with its mask. */
    fun isNamed(): Boolean = !name.isNullOrBlank()

    /** Waiting for Plaid's automatic micro-deposit verification. */
    fun isPending(): Boolean = verificationStatus == PENDING_AUTOMATIC_VERIFICATION

    /** Waiting for the user to confirm the micro-deposits. */
    fun isPendingManualVerification(): Boolean = verificationStatus == PENDING_MANUAL_VERIFICATION

    /** Linked as a funding source for transfers. */
    fun isConnected(): Boolean = achFundingSourceId != null

    /** Only depository (checking/savings) accounts can take transfers. */
    fun isEligible(): Boolean = type == TYPE_DEPOSITORY

    override fun describeContents(): Int = 0

    /** Field order matches PlaidAccountCreator; each nullable number is a 0/1 flag then the value. */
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
            PlaidAccountCreator as Parcelable.Creator<PlaidAccount>
    }
}
