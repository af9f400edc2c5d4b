package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.terms.Term

/*
 * The CREATORs of Term (an API model): each reads what the type writes in writeToParcel, as the
 * shared R8 creator named at it did, so the model no longer depends on the screens that creator builds.
 */

/** Term (as account.updateaddress.viewmodel.ModelCreator kind 11). */
object TermCreator : Parcelable.Creator<Term> {
    override fun createFromParcel(parcel: Parcel): Term = Term(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
        )

    override fun newArray(size: Int): Array<Term?> = arrayOfNulls(size)
}
