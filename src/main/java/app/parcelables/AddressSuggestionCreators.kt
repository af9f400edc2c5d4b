package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.profile.Address
import com.alleria.models.api.profile.AddressSuggestion

/*
 * The CREATORs of AddressSuggestion (an API model): each reads what the type writes in writeToParcel, as the
 * shared R8 creator named at it did, so the model no longer depends on the screens that creator builds.
 */

/** AddressSuggestion (as app.address.state.ParcelableCreators kind 18). */
object AddressSuggestionCreator : Parcelable.Creator<AddressSuggestion> {
    override fun createFromParcel(parcel: Parcel): AddressSuggestion = AddressSuggestion(
        	parcel.readInt(), Address.CREATOR.createFromParcel(parcel)
        )

    override fun newArray(size: Int): Array<AddressSuggestion?> = arrayOfNulls(size)
}
