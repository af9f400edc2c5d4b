package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.plaid.PlaidConnection
import com.alleria.wallet.withdraw.api.connections.BankConnectionSettingsViewItem

/*
 * The CREATORs of BankConnectionSettingsViewItem (a screen API type): each reads what the type writes in writeToParcel, as
 * the shared R8 creator named at it did, so the type no longer depends on what that creator also builds.
 */

/** BankConnectionSettingsViewItem (as viewitems.ParcelCreator kind 0). */
object BankConnectionSettingsViewItemCreator : Parcelable.Creator<BankConnectionSettingsViewItem> {
    override fun createFromParcel(parcel: Parcel): BankConnectionSettingsViewItem = BankConnectionSettingsViewItem(
            parcel.readLong(),
            parcel.readLong(),
            readConnection(parcel),
            parcel.readString(),
            parcel.readString(),
            // Each optional Int was written as a presence flag, then the value when present.
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
        )

    override fun newArray(size: Int): Array<BankConnectionSettingsViewItem?> = arrayOfNulls(size)
}

/** The connection of a bank-connection row, written with writeParcelable. */
private fun readConnection(parcel: Parcel): PlaidConnection =
    parcel.readParcelable(PlaidConnection::class.java.classLoader)!!
