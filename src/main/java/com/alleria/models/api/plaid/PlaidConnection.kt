package com.alleria.models.api.plaid

import android.os.Parcel
import android.os.Parcelable
import app.parcelables.PlaidConnectionCreator

/**
 * A bank connection made through Plaid. [errorCode] is Plaid's item error code, null when the
 * connection is healthy; [logo] is the path of the institution logo written to the cache.
 */
data class PlaidConnection(
    val id: Long,
    val name: String?,
    val errorCode: String?,
    val accounts: List<PlaidAccount>,
    val logo: String?
) : Parcelable {

    /** Plaid asks the user to log in again (ITEM_LOGIN_REQUIRED). */
    fun needsReconnect(): Boolean = errorCode == ITEM_LOGIN_REQUIRED

    /** Any other item error. */
    fun hasError(): Boolean = errorCode != null && !needsReconnect()

    /** An account waits for the user to confirm its micro-deposits. */
    fun hasPendingVerification(): Boolean = accounts.any { it.isPendingManualVerification() }

    /**
     * The account still waiting for its micro-deposits to be verified; until then the user can
     * move money with an instant transfer instead. Null when no account waits.
     */
    val instantTransferAccount: PlaidAccount?
        get() = accounts.firstOrNull { it.isPending() || it.isPendingManualVerification() }

    /** Plaid verifies the waiting account's micro-deposits itself; otherwise the user confirms them. */
    val isAutomated: Boolean
        get() = instantTransferAccount?.isPending() == true

    override fun describeContents(): Int = 0

    /** Field order matches PlaidConnectionCreator: the accounts as a count, then each body inline. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(errorCode)
        dest.writeInt(accounts.size)
        for (account in accounts) {
            account.writeToParcel(dest, flags)
        }
        dest.writeString(logo)
    }

    companion object {
        const val ITEM_LOGIN_REQUIRED = "ITEM_LOGIN_REQUIRED"

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PlaidConnection> =
            PlaidConnectionCreator as Parcelable.Creator<PlaidConnection>
    }
}
