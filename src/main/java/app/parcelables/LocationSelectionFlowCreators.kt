package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.locations.LocationSelectionFlow

/*
 * The CREATORs of LocationSelectionFlow (an API model): each reads what the type writes in writeToParcel, as the
 * shared R8 creator named at it did, so the model no longer depends on the screens that creator builds.
 */

/** LocationSelectionFlow (as account.actions.ParcelFactory kind 5). */
object LocationSelectionFlowCreator : Parcelable.Creator<LocationSelectionFlow> {
    override fun createFromParcel(parcel: Parcel): LocationSelectionFlow = LocationSelectionFlow.valueOf(parcel.readString()!!)

    override fun newArray(size: Int): Array<LocationSelectionFlow?> = arrayOfNulls(size)
}
