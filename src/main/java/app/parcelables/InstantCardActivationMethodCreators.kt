package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.wallet.cardactivation.InstantCardActivationMethod

/*
 * The CREATORs of InstantCardActivationMethod (an API model): each reads what the type writes in writeToParcel, as the
 * shared R8 creator named at it did, so the model no longer depends on the screens that creator builds.
 */

/** InstantCardActivationMethod.Camera (as app.events3.ParcelCreator kind 3). Reads the fields in the order the type writes them now. */
object InstantCardActivationMethodCameraCreator : Parcelable.Creator<InstantCardActivationMethod.Camera> {
    override fun createFromParcel(parcel: Parcel): InstantCardActivationMethod.Camera = InstantCardActivationMethod.Camera(parcel.readString()!!)

    override fun newArray(size: Int): Array<InstantCardActivationMethod.Camera?> = arrayOfNulls(size)
}

/** InstantCardActivationMethod.ManualEntry (as app.events3.ParcelCreator kind 4). Reads the fields in the order the type writes them now. */
object InstantCardActivationMethodManualEntryCreator : Parcelable.Creator<InstantCardActivationMethod.ManualEntry> {
    override fun createFromParcel(parcel: Parcel): InstantCardActivationMethod.ManualEntry = InstantCardActivationMethod.ManualEntry(parcel.readString()!!, parcel.readString()!!)

    override fun newArray(size: Int): Array<InstantCardActivationMethod.ManualEntry?> = arrayOfNulls(size)
}
