/*
 * Holds one bank account row of a Plaid connection as an immutable value, with equality over every
 * field and a Parcel encoding. equals and hashCode cover the same eleven fields, so items built
 * from the same data compare equal and hash alike. writeToParcel emits the fields in constructor
 * order, with both states stored as name strings and previousState behind a presence flag, and the
 * shared CREATOR must read them back in that order.
 */
package com.alleria.wallet.withdraw.api.connections

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.plaid.PlaidConnection
import com.alleria.wallet.withdraw.api.connections.BankConnectionViewItem as AddCardAction
import app.wallet.connections.AccountSelectionState as ConnectionType
import app.parcelables.BankConnectionAccountViewItemCreator

class BankConnectionAccountViewItem(
    @JvmField val rvId: Long,
    @JvmField val id: String,
    @JvmField val connection: PlaidConnection,
    @JvmField val accountType: String,
    @JvmField val maskedAccountNumber: String,
    @JvmField val balance: String,
    @JvmField val hasAvailableBalance: Boolean,
    @JvmField val balanceVisible: Boolean,
    @JvmField val availableBalanceLabelVisible: Boolean,
    @JvmField val state: ConnectionType,
    @JvmField val previousState: ConnectionType?
) : AddCardAction {

    /**
     * Compares field by field in declaration order and returns at the first difference. The type
     * check means another view item type never equals this one, even when its rvId and connection
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BankConnectionAccountViewItem) {
            return false
        }
        val bankConnectionAccountViewItem = other
        if (rvId != bankConnectionAccountViewItem.rvId) {
            return false
        }
        if (id != bankConnectionAccountViewItem.id) {
            return false
        }
        if (connection != bankConnectionAccountViewItem.connection) {
            return false
        }
        if (accountType != bankConnectionAccountViewItem.accountType) {
            return false
        }
        if (maskedAccountNumber != bankConnectionAccountViewItem.maskedAccountNumber) {
            return false
        }
        if (balance != bankConnectionAccountViewItem.balance) {
            return false
        }
        if (hasAvailableBalance != bankConnectionAccountViewItem.hasAvailableBalance) {
            return false
        }
        if (balanceVisible != bankConnectionAccountViewItem.balanceVisible) {
            return false
        }
        if (availableBalanceLabelVisible != bankConnectionAccountViewItem.availableBalanceLabelVisible) {
            return false
        }
        if (state != bankConnectionAccountViewItem.state) {
            return false
        }
        // previousState may be null: == treats two nulls as equal, and a null against a set state
        // as different.
        return previousState == bankConnectionAccountViewItem.previousState
    }

    override fun hashCode(): Int {
        // Uses the 31-multiplier fold over the same fields that equals compares, so equal items
        // always hash alike; for example, rvId = 2 starts at 2, and the next step gives 2 * 31 +
        // id.hashCode(), with Int overflow simply wrapping.
        var result = rvId.hashCode()
        result = result * 31 + id.hashCode()
        result = result * 31 + connection.hashCode()
        result = result * 31 + accountType.hashCode()
        result = result * 31 + maskedAccountNumber.hashCode()
        result = result * 31 + balance.hashCode()
        // Booleans contribute 1231 for true and 1237 for false at their step.
        result = result * 31 + hasAvailableBalance.hashCode()
        result = result * 31 + balanceVisible.hashCode()
        result = result * 31 + availableBalanceLabelVisible.hashCode()
        result = result * 31 + state.hashCode()
        val connectionType = previousState
        // A null previousState adds 0 in this last step.
        return result * 31 + (connectionType?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "BankConnectionAccountViewItem(rvId=" + rvId + ", id=" + id + ", connection=" + connection + ", accountType=" + accountType + ", maskedAccountNumber=" + maskedAccountNumber + ", balance=" + balance + ", hasAvailableBalance=" + hasAvailableBalance + ", balanceVisible=" + balanceVisible + ", availableBalanceLabelVisible=" + availableBalanceLabelVisible + ", state=" + state + ", previousState=" + previousState + ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(rvId)
        parcel.writeString(id)
        parcel.writeParcelable(connection, flags)
        parcel.writeString(accountType)
        parcel.writeString(maskedAccountNumber)
        parcel.writeString(balance)
        // Each flag goes out as an int, 1 or 0, in this order, so the reader must take three ints
        // here.
        parcel.writeInt(if (hasAvailableBalance) 1 else 0)
        parcel.writeInt(if (balanceVisible) 1 else 0)
        parcel.writeInt(if (availableBalanceLabelVisible) 1 else 0)
        // Only the state's name string is stored, so reading back depends on mapping that name to
        // the same ConnectionType value.
        parcel.writeString(state.name)
        val connectionType = previousState
        // This is a presence flag: 0 alone means null, and 1 is followed by the name. Without it,
        // the reader could not tell a missing value from the next field.
        if (connectionType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(connectionType.name)
        }
    }

    companion object {
        // Shared creator; the index selects this class
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<BankConnectionAccountViewItem> =
            BankConnectionAccountViewItemCreator as Parcelable.Creator<BankConnectionAccountViewItem>
    }
}
