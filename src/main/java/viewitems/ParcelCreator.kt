/*
 * Turns a Parcel back into one of four bank connection rows. createFromParcel and newArray branch
 * on the same id, so one instance builds objects and arrays of a single row type. An id such as 5
 * matches no case and falls through to the institution row. Reads must stay in step with each
 * row's writer: adding or reordering a field on one side shifts every later read.
 */
package viewitems

import android.os.Parcel
import android.os.Parcelable
import app.wallet.connections.AccountSelectionState
import com.alleria.models.api.plaid.PlaidConnection
import com.alleria.wallet.withdraw.api.connections.BankConnectionAccountViewItem
import com.alleria.wallet.withdraw.api.connections.BankConnectionDisconnectViewItem
import com.alleria.wallet.withdraw.api.connections.BankConnectionInstitutionViewItem
import com.alleria.wallet.withdraw.api.connections.BankConnectionSettingsViewItem

/**
 * The shared creator of the bank connection rows; [id] picks the row kind: 0 settings,
 * 27 account, 28 disconnect, anything else institution. Each kind is read in the order its
 * writeToParcel writes it.
 */
class ParcelCreator(val id: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel): Any = when (id) {
        0 -> BankConnectionSettingsViewItem(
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

        // Strings read with !! throw when null was written. The optional second selection state is
        // written as a flag, then an enum name, and valueOf throws on a name the enum lacks.
        27 -> BankConnectionAccountViewItem(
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

        28 -> BankConnectionDisconnectViewItem(parcel.readLong(), readConnection(parcel))

        else -> BankConnectionInstitutionViewItem(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            readConnection(parcel),
            parcel.readInt() != 0,
        )
    }

    /**
     * The connection was written as a nested Parcelable, and its class loader lets the Parcel find
     * that class; a null result throws.
     */
    private fun readConnection(parcel: Parcel): PlaidConnection =
        parcel.readParcelable(PlaidConnection::class.java.classLoader)!!

    /**
     * Typed by the same id, so the array matches the row kind this creator builds.
     */
    override fun newArray(size: Int): Array<Any?> = when (id) {
        0 -> arrayOfNulls<BankConnectionSettingsViewItem>(size)
        27 -> arrayOfNulls<BankConnectionAccountViewItem>(size)
        28 -> arrayOfNulls<BankConnectionDisconnectViewItem>(size)
        else -> arrayOfNulls<BankConnectionInstitutionViewItem>(size)
    } as Array<Any?>
}
