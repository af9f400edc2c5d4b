package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.profile.UserDetails

/*
 * The CREATORs of UserDetails (an API model): each reads what the type writes in writeToParcel, as the
 * shared R8 creator named at it did, so the model no longer depends on the screens that creator builds.
 */

/** UserDetails (as app.address.state.ParcelableCreators kind 19). */
object UserDetailsCreator : Parcelable.Creator<UserDetails> {
    override fun createFromParcel(parcel: Parcel): UserDetails = UserDetails(
        	parcel.readString()!!,
        	parcel.readString()!!,
        	parcel.readString()!!,
        	parcel.readString()!!,
        	parcel.readString()!!,
        	parcel.readString()!!
        )

    override fun newArray(size: Int): Array<UserDetails?> = arrayOfNulls(size)
}
