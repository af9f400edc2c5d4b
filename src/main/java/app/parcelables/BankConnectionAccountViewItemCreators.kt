package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.plaid.PlaidConnection
import app.wallet.connections.AccountSelectionState
import com.alleria.wallet.withdraw.api.connections.BankConnectionAccountViewItem

/*
 * The CREATORs of BankConnectionAccountViewItem (a screen API type): each reads what the type writes in writeToParcel, as
 * the shared R8 creator named at it did, so the type no longer depends on what that creator also builds.
 */

/** BankConnectionAccountViewItem (as viewitems.ParcelCreator kind 27). */
object BankConnectionAccountViewItemCreator : Parcelable.Creator<BankConnectionAccountViewItem> {
    override fun createFromParcel(parcel: Parcel): BankConnectionAccountViewItem = BankConnectionAccountViewItem(
            parcel.readLong(),
            parcel.readString()!!,
            readConnection(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            AccountSelectionState.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else AccountSelectionState.valueOf(parcel.readString()!!),
        )

    override fun newArray(size: Int): Array<BankConnectionAccountViewItem?> = arrayOfNulls(size)
}

/** The connection of a bank-connection row, written with writeParcelable. */
private fun readConnection(parcel: Parcel): PlaidConnection =
    parcel.readParcelable(PlaidConnection::class.java.classLoader)!!
