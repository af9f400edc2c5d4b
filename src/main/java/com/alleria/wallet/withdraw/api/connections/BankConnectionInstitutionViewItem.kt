/*
 * Describes one institution row for a Plaid connection, carrying its name, logo file name and a
 * lost-connection flag, with value equality and a Parcel encoding. equals and hashCode use the
 * same six fields, and writeToParcel writes them in constructor order for the shared CREATOR to
 * read back in that sequence.
 */
package com.alleria.wallet.withdraw.api.connections

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.plaid.PlaidConnection
import com.alleria.wallet.withdraw.api.connections.BankConnectionViewItem as AddCardAction
import app.parcelables.BankConnectionInstitutionViewItemCreator

class BankConnectionInstitutionViewItem(
    @JvmField val rvId: Long,
    @JvmField val id: Long,
    @JvmField val logoFileName: String?,
    @JvmField val institutionName: String?,
    @JvmField val connection: PlaidConnection,
    @JvmField val hasLostConnection: Boolean
) : AddCardAction {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BankConnectionInstitutionViewItem) {
            return false
        }
        val bankConnectionInstitutionViewItem = other
        // One combined check covers the first five fields. The nullable logoFileName and
        // institutionName match when both are null, and a null never matches a set name.
        if (rvId != bankConnectionInstitutionViewItem.rvId || id != bankConnectionInstitutionViewItem.id || logoFileName != bankConnectionInstitutionViewItem.logoFileName || institutionName != bankConnectionInstitutionViewItem.institutionName || connection != bankConnectionInstitutionViewItem.connection) {
            return false
        }
        return hasLostConnection == bankConnectionInstitutionViewItem.hasLostConnection
    }

    override fun hashCode(): Int {
        var result = rvId.hashCode()
        result = result * 31 + id.hashCode()
        // A null logoFileName or institutionName adds 0 at its step, and the fold then continues
        // with the remaining fields.
        result = result * 31 + (logoFileName?.hashCode() ?: 0)
        result = result * 31 + (institutionName?.hashCode() ?: 0)
        result = result * 31 + connection.hashCode()
        return result * 31 + hasLostConnection.hashCode()
    }

    override fun toString(): String {
        return "BankConnectionInstitutionViewItem(rvId=" + rvId + ", id=" + id + ", logoFileName=" + logoFileName + ", institutionName=" + institutionName + ", connection=" + connection + ", hasLostConnection=" + hasLostConnection + ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(rvId)
        parcel.writeLong(id)
        // writeString accepts null, so the nullable names need no separate presence flag here,
        // unlike the nullable state and resource ids in the other view items.
        parcel.writeString(logoFileName)
        parcel.writeString(institutionName)
        parcel.writeParcelable(connection, flags)
        // The flag goes out last, as 1 for true and 0 for false.
        parcel.writeInt(if (hasLostConnection) 1 else 0)
    }

    companion object {
        // Shared creator; the index selects this class
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<BankConnectionInstitutionViewItem> =
            BankConnectionInstitutionViewItemCreator as Parcelable.Creator<BankConnectionInstitutionViewItem>
    }
}
