/*
 * Wraps a PlaidConnection and an rvId as an immutable row item, with value equality on both fields
 * and a Parcel form written as the long and then the connection.
 */
package com.alleria.wallet.withdraw.api.connections

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.plaid.PlaidConnection
import com.alleria.wallet.withdraw.api.connections.BankConnectionViewItem as AddCardAction
import app.parcelables.BankConnectionDisconnectViewItemCreator

class BankConnectionDisconnectViewItem(
    @JvmField val rvId: Long,
    @JvmField val connection: PlaidConnection
) : AddCardAction {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BankConnectionDisconnectViewItem) {
            return false
        }
        val bankConnectionDisconnectViewItem = other
        if (rvId != bankConnectionDisconnectViewItem.rvId) {
            return false
        }
        return connection == bankConnectionDisconnectViewItem.connection
    }

    override fun hashCode(): Int {
        // This gives the same result as the usual 31-fold starting from rvId; for example, rvId =
        // 3 gives 93 + connection.hashCode(). Both fields are in equals, so equal items always
        // hash alike.
        return connection.hashCode() + rvId.hashCode() * 31
    }

    override fun toString(): String {
        return "BankConnectionDisconnectViewItem(rvId=" + rvId + ", connection=" + connection + ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The long goes first, and the reader must take it before the nested connection.
        parcel.writeLong(rvId)
        parcel.writeParcelable(connection, flags)
    }

    companion object {
        // Shared creator; the index selects this class
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<BankConnectionDisconnectViewItem> =
            BankConnectionDisconnectViewItemCreator as Parcelable.Creator<BankConnectionDisconnectViewItem>
    }
}
