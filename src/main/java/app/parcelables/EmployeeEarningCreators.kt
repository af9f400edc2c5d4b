package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.ewa.EmployeeEarning

/*
 * The CREATORs of EmployeeEarning (an API model): each reads what the type writes in writeToParcel, as the
 * shared R8 creator named at it did, so the model no longer depends on the screens that creator builds.
 */

/** EmployeeEarning (as app.terms.ParcelCreator kind 8). */
object EmployeeEarningCreator : Parcelable.Creator<EmployeeEarning> {
    override fun createFromParcel(parcel: Parcel): EmployeeEarning = EmployeeEarning(parcel.readString()!!, parcel.readInt())

    override fun newArray(size: Int): Array<EmployeeEarning?> = arrayOfNulls(size)
}
