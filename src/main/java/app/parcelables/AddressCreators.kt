package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.profile.Address

/*
 * The CREATORs of Address (an API model): each reads what the type writes in writeToParcel, as the
 * shared R8 creator named at it did, so the model no longer depends on the screens that creator builds.
 */

/** Address (as app.address.state.ParcelableCreators kind 16). */
object AddressCreator : Parcelable.Creator<Address> {
    override fun createFromParcel(parcel: Parcel): Address = Address(
        	parcel.readString()!!,
        	parcel.readString(),
        	parcel.readString()!!,
        	parcel.readString(),
        	parcel.readString(),
        	parcel.readString(),
        	parcel.readString(),
        	parcel.readInt() != 0,
        	parcel.readInt() != 0,
        	parcel.readInt() != 0
        )

    override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
}
