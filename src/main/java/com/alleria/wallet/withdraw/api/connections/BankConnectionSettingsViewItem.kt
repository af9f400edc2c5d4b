/*
 * Holds the data for one settings row of a Plaid connection: identifiers, logo and institution
 * name, plus optional resource ids for secondary text, its color and a right-hand graphic. equals
 * and hashCode cover all eight fields, so items with the same content compare equal and hash
 * alike. writeToParcel writes the fields in constructor order and guards each nullable resource id
 * with a presence flag, and the shared CREATOR must read them back in that exact sequence.
 */
package com.alleria.wallet.withdraw.api.connections

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.plaid.PlaidConnection
import com.alleria.wallet.withdraw.api.connections.BankConnectionViewItem as AddCardAction
import app.parcelables.BankConnectionSettingsViewItemCreator

class BankConnectionSettingsViewItem(
    @JvmField val rvId: Long,
    @JvmField val id: Long,
    @JvmField val connection: PlaidConnection,
    @JvmField val logoFileName: String?,
    @JvmField val institutionName: String?,
    @JvmField val secondaryTextResId: Int?,
    @JvmField val secondaryTextColorResId: Int?,
    @JvmField val rightGraphicResId: Int?
) : AddCardAction, Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BankConnectionSettingsViewItem) {
            return false
        }
        val bankConnectionSettingsViewItem = other
        if (rvId != bankConnectionSettingsViewItem.rvId) {
            return false
        }
        if (id != bankConnectionSettingsViewItem.id) {
            return false
        }
        // connection and logoFileName are checked together, and a null logoFileName matches only
        // another null.
        if (connection != bankConnectionSettingsViewItem.connection || logoFileName != bankConnectionSettingsViewItem.logoFileName) {
            return false
        }
        if (institutionName != bankConnectionSettingsViewItem.institutionName) {
            return false
        }
        // The resource ids are boxed Int? values, and Kotlin == compares them by value, so equal
        // ids in different boxes still match, while null matches only null.
        if (secondaryTextResId != bankConnectionSettingsViewItem.secondaryTextResId) {
            return false
        }
        if (secondaryTextColorResId != bankConnectionSettingsViewItem.secondaryTextColorResId) {
            return false
        }
        return rightGraphicResId == bankConnectionSettingsViewItem.rightGraphicResId
    }

    override fun hashCode(): Int {
        // Uses the 31-fold over the fields equals compares, and each null name or resource id adds
        // 0 at its step. For example, with every nullable field null, the last five steps only
        // multiply the running result by 31.
        var result = rvId.hashCode()
        result = result * 31 + id.hashCode()
        result = result * 31 + connection.hashCode()
        result = result * 31 + (logoFileName?.hashCode() ?: 0)
        result = result * 31 + (institutionName?.hashCode() ?: 0)
        result = result * 31 + (secondaryTextResId?.hashCode() ?: 0)
        result = result * 31 + (secondaryTextColorResId?.hashCode() ?: 0)
        return result * 31 + (rightGraphicResId?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // Builds the same text shape as the sibling items' toString, and StringBuilder.append
        // prints each null field as null.
        val sb2 = StringBuilder("BankConnectionSettingsViewItem(rvId=")
        sb2.append(rvId)
        sb2.append(", id=")
        sb2.append(id)
        sb2.append(", connection=")
        sb2.append(connection)
        sb2.append(", logoFileName=")
        sb2.append(logoFileName)
        sb2.append(", institutionName=")
        sb2.append(institutionName)
        sb2.append(", secondaryTextResId=")
        sb2.append(secondaryTextResId)
        sb2.append(", secondaryTextColorResId=")
        sb2.append(secondaryTextColorResId)
        sb2.append(", rightGraphicResId=")
        sb2.append(rightGraphicResId)
        sb2.append(")")
        return sb2.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order is the format read back by BankConnectionSettingsViewItemCreator. A Parcel is read by position, so
     * any change here needs the same change in the reader.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(rvId)
        parcel.writeLong(id)
        parcel.writeParcelable(connection, flags)
        parcel.writeString(logoFileName)
        parcel.writeString(institutionName)
        // Each optional id is written as a single int 0 when it is null, or as an int 1 followed
        // by the id. For example, a null secondaryTextResId and a color id of 5 write 0, then 1,
        // 5. The reader needs the flag to know whether a value int follows.
        val num = secondaryTextResId
        if (num == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(num)
        }
        val num2 = secondaryTextColorResId
        if (num2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(num2)
        }
        val num3 = rightGraphicResId
        if (num3 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(num3)
        }
    }

    companion object {
        // Shared creator; the index selects this class
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<BankConnectionSettingsViewItem> =
            BankConnectionSettingsViewItemCreator as Parcelable.Creator<BankConnectionSettingsViewItem>
    }
}
