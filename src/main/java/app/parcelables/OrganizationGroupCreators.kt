package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.ewa.OrganizationGroup

/*
 * The CREATORs of OrganizationGroup (an API model): each reads what the type writes in writeToParcel, as the
 * shared R8 creator named at it did, so the model no longer depends on the screens that creator builds.
 */

/** OrganizationGroup (as app.terms.ParcelCreator kind 9). */
object OrganizationGroupCreator : Parcelable.Creator<OrganizationGroup> {
    override fun createFromParcel(parcel: Parcel): OrganizationGroup = OrganizationGroup(parcel.readString()!!, parcel.readString())

    override fun newArray(size: Int): Array<OrganizationGroup?> = arrayOfNulls(size)
}
