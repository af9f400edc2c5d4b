package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.plaid.PlaidConnection
import com.alleria.wallet.withdraw.api.connections.BankConnectionInstitutionViewItem

/*
 * The CREATORs of BankConnectionInstitutionViewItem (a screen API type): each reads what the type writes in writeToParcel, as
 * the shared R8 creator named at it did, so the type no longer depends on what that creator also builds.
 */

/** BankConnectionInstitutionViewItem (as viewitems.ParcelCreator kind 29). */
object BankConnectionInstitutionViewItemCreator : Parcelable.Creator<BankConnectionInstitutionViewItem> {
    override fun createFromParcel(parcel: Parcel): BankConnectionInstitutionViewItem = BankConnectionInstitutionViewItem(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            readConnection(parcel),
            parcel.readInt() != 0,
        )

    override fun newArray(size: Int): Array<BankConnectionInstitutionViewItem?> = arrayOfNulls(size)
}

/** The connection of a bank-connection row, written with writeParcelable. */
private fun readConnection(parcel: Parcel): PlaidConnection =
    parcel.readParcelable(PlaidConnection::class.java.classLoader)!!
