package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.plaid.PlaidAccount
import com.alleria.models.api.plaid.PlaidInstitution
import com.alleria.models.api.plaid.PlaidMetadata

/*
 * The CREATORs of PlaidMetadata (an API model): each reads what the type writes in writeToParcel, as the
 * shared R8 creator named at it did, so the model no longer depends on the screens that creator builds.
 */

/** PlaidMetadata (as app.address.state.ParcelableCreators kind 4). */
object PlaidMetadataCreator : Parcelable.Creator<PlaidMetadata> {
    override fun createFromParcel(parcel: Parcel): PlaidMetadata = PlaidMetadata(
        	parcel.readString(),
        	PlaidInstitution.CREATOR.createFromParcel(parcel),
        	mutableListOf<PlaidAccount>().also { list ->
        		repeat(parcel.readInt()) { list.add(PlaidAccount.CREATOR.createFromParcel(parcel)) }
        	}
        )

    override fun newArray(size: Int): Array<PlaidMetadata?> = arrayOfNulls(size)
}
