package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.plaid.PlaidAccount
import com.alleria.models.api.plaid.PlaidConnection

/*
 * The CREATORs of PlaidConnection (an API model): each reads what the type writes in writeToParcel, as the
 * shared R8 creator named at it did, so the model no longer depends on the screens that creator builds.
 */

/** PlaidConnection (as app.address.state.ParcelableCreators kind 2). */
object PlaidConnectionCreator : Parcelable.Creator<PlaidConnection> {
    override fun createFromParcel(parcel: Parcel): PlaidConnection = PlaidConnection(
        	parcel.readLong(),
        	parcel.readString(),
        	parcel.readString(),
        	mutableListOf<PlaidAccount>().also { list ->
        		repeat(parcel.readInt()) { list.add(PlaidAccount.CREATOR.createFromParcel(parcel)) }
        	},
        	parcel.readString()
        )

    override fun newArray(size: Int): Array<PlaidConnection?> = arrayOfNulls(size)
}
