package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.location.Location

/*
 * The CREATORs of Location (an API model): each reads what the type writes in writeToParcel, as the
 * shared R8 creator named at it did, so the model no longer depends on the screens that creator builds.
 */

/** Location (as app.terms.ParcelCreator kind 27). */
object LocationCreator : Parcelable.Creator<Location> {
    override fun createFromParcel(parcel: Parcel): Location = Location(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString(),
        )

    override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)
}
