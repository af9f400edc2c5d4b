package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.ewa.OrganizationSettings
import com.alleria.models.api.ewa.PaycardVersion

/*
 * The CREATORs of OrganizationSettings (an API model): each reads what the type writes in writeToParcel, as the
 * shared R8 creator named at it did, so the model no longer depends on the screens that creator builds.
 */

/** OrganizationSettings (as app.terms.ParcelCreator kind 10). */
object OrganizationSettingsCreator : Parcelable.Creator<OrganizationSettings> {
    override fun createFromParcel(parcel: Parcel): OrganizationSettings = OrganizationSettings(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            PaycardVersion.CREATOR.createFromParcel(parcel),
        )

    override fun newArray(size: Int): Array<OrganizationSettings?> = arrayOfNulls(size)
}
