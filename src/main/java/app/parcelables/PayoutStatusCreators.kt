package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.ewa.PayoutStatus

/*
 * The CREATORs of PayoutStatus (an API model): each reads what the type writes in writeToParcel, as the
 * shared R8 creator named at it did, so the model no longer depends on the screens that creator builds.
 */

/** PayoutStatus (as app.terms.ParcelCreator kind 14). */
object PayoutStatusCreator : Parcelable.Creator<PayoutStatus> {
    override fun createFromParcel(parcel: Parcel): PayoutStatus = PayoutStatus.valueOf(parcel.readString()!!)

    override fun newArray(size: Int): Array<PayoutStatus?> = arrayOfNulls(size)
}
