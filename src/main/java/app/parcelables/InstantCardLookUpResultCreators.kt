package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.wallet.cardactivation.InstantCardActivationMethod
import com.alleria.models.api.wallet.cardactivation.InstantCardLookUpResult

/*
 * The CREATORs of InstantCardLookUpResult (an API model): each reads what the type writes in writeToParcel, as the
 * shared R8 creator named at it did, so the model no longer depends on the screens that creator builds.
 */

/** InstantCardLookUpResult (as app.events3.ParcelCreator kind 8). Reads the fields in the order the type writes them now. */
object InstantCardLookUpResultCreator : Parcelable.Creator<InstantCardLookUpResult> {
    override fun createFromParcel(parcel: Parcel): InstantCardLookUpResult = InstantCardLookUpResult(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable<InstantCardActivationMethod>(InstantCardLookUpResult::class.java.classLoader)!!,
    )

    override fun newArray(size: Int): Array<InstantCardLookUpResult?> = arrayOfNulls(size)
}
