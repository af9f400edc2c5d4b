package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.ewa.PaycardVersion

/*
 * The CREATORs of PaycardVersion (an API model): each reads what the type writes in writeToParcel, as the
 * shared R8 creator named at it did, so the model no longer depends on the screens that creator builds.
 */

/** PaycardVersion (as app.terms.ParcelCreator kind 12). */
object PaycardVersionCreator : Parcelable.Creator<PaycardVersion> {
    override fun createFromParcel(parcel: Parcel): PaycardVersion = PaycardVersion.valueOf(parcel.readString()!!)

    override fun newArray(size: Int): Array<PaycardVersion?> = arrayOfNulls(size)
}
