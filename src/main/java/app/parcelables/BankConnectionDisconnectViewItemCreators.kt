package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.plaid.PlaidConnection
import com.alleria.wallet.withdraw.api.connections.BankConnectionDisconnectViewItem

/*
 * The CREATORs of BankConnectionDisconnectViewItem (a screen API type): each reads what the type writes in writeToParcel, as
 * the shared R8 creator named at it did, so the type no longer depends on what that creator also builds.
 */

/** BankConnectionDisconnectViewItem (as viewitems.ParcelCreator kind 28). */
object BankConnectionDisconnectViewItemCreator : Parcelable.Creator<BankConnectionDisconnectViewItem> {
    override fun createFromParcel(parcel: Parcel): BankConnectionDisconnectViewItem = BankConnectionDisconnectViewItem(parcel.readLong(), readConnection(parcel))

    override fun newArray(size: Int): Array<BankConnectionDisconnectViewItem?> = arrayOfNulls(size)
}

/** The connection of a bank-connection row, written with writeParcelable. */
private fun readConnection(parcel: Parcel): PlaidConnection =
    parcel.readParcelable(PlaidConnection::class.java.classLoader)!!
