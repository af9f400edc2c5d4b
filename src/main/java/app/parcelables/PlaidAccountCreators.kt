package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.plaid.PlaidAccount

/*
 * The CREATORs of PlaidAccount (an API model): each reads what the type writes in writeToParcel, as the
 * shared R8 creator named at it did, so the model no longer depends on the screens that creator builds.
 */

/** PlaidAccount (as app.address.state.ParcelableCreators kind 1). */
object PlaidAccountCreator : Parcelable.Creator<PlaidAccount> {
    override fun createFromParcel(parcel: Parcel): PlaidAccount = PlaidAccount(
        	parcel.readString(),
        	parcel.readString()!!,
        	parcel.readString(),
        	parcel.readString(),
        	parcel.readString(),
        	if (parcel.readInt() == 0) null else parcel.readInt(),
        	if (parcel.readInt() == 0) null else parcel.readInt(),
        	parcel.readString(),
        	if (parcel.readInt() != 0) {
        		parcel.readLong()
        	} else {
        		null
        	}
        )

    override fun newArray(size: Int): Array<PlaidAccount?> = arrayOfNulls(size)
}
