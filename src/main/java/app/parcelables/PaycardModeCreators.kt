package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.ewa.PaycardMode

/*
 * The CREATORs of PaycardMode (an API model): each reads what the type writes in writeToParcel, as the
 * shared R8 creator named at it did, so the model no longer depends on the screens that creator builds.
 */

/** PaycardMode (as app.terms.ParcelCreator kind 11). */
object PaycardModeCreator : Parcelable.Creator<PaycardMode> {
    override fun createFromParcel(parcel: Parcel): PaycardMode = PaycardMode.valueOf(parcel.readString()!!)

    override fun newArray(size: Int): Array<PaycardMode?> = arrayOfNulls(size)
}
