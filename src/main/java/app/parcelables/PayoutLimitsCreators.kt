package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.ewa.PayoutLimits

/*
 * The CREATORs of PayoutLimits (an API model): each reads what the type writes in writeToParcel, as the
 * shared R8 creator named at it did, so the model no longer depends on the screens that creator builds.
 */

/** PayoutLimits (as app.terms.ParcelCreator kind 13). */
object PayoutLimitsCreator : Parcelable.Creator<PayoutLimits> {
    override fun createFromParcel(parcel: Parcel): PayoutLimits = PayoutLimits(parcel.readLong(), parcel.readLong())

    override fun newArray(size: Int): Array<PayoutLimits?> = arrayOfNulls(size)
}
