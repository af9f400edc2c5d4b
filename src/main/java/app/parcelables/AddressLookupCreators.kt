package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.profile.AddressLookup
import com.alleria.models.api.profile.AddressSuggestion

/*
 * The CREATORs of AddressLookup (an API model): each reads what the type writes in writeToParcel, as the
 * shared R8 creator named at it did, so the model no longer depends on the screens that creator builds.
 */

/** AddressLookup (as app.address.state.ParcelableCreators kind 17). */
object AddressLookupCreator : Parcelable.Creator<AddressLookup> {
    override fun createFromParcel(parcel: Parcel): AddressLookup = AddressLookup(
        parcel.readString()!!,
        parcel.readString(),
        mutableListOf<AddressSuggestion>().also { list ->
        	repeat(
        		parcel.readInt()
        	) { list.add(AddressSuggestion.CREATOR.createFromParcel(parcel)) }
        })

    override fun newArray(size: Int): Array<AddressLookup?> = arrayOfNulls(size)
}
