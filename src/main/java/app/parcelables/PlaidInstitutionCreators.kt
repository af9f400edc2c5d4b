package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.plaid.PlaidInstitution

/*
 * The CREATORs of PlaidInstitution (an API model): each reads what the type writes in writeToParcel, as the
 * shared R8 creator named at it did, so the model no longer depends on the screens that creator builds.
 */

/** PlaidInstitution (as app.address.state.ParcelableCreators kind 3). */
object PlaidInstitutionCreator : Parcelable.Creator<PlaidInstitution> {
    override fun createFromParcel(parcel: Parcel): PlaidInstitution = PlaidInstitution(
        	parcel.readString(),
        	parcel.readString()
        )

    override fun newArray(size: Int): Array<PlaidInstitution?> = arrayOfNulls(size)
}
