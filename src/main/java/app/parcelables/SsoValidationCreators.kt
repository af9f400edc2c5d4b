package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.sso.SsoValidationAction

/*
 * The CREATORs of SsoValidation (an API model): each reads what the type writes in writeToParcel, as the
 * shared R8 creator named at it did, so the model no longer depends on the screens that creator builds.
 */

/** SsoValidationAction (as app.addressentry.ParcelCreator kind 27). */
object SsoValidationActionCreator : Parcelable.Creator<SsoValidationAction> {
    override fun createFromParcel(parcel: Parcel): SsoValidationAction = SsoValidationAction.valueOf(
            parcel.readString()!!
        )

    override fun newArray(size: Int): Array<SsoValidationAction?> = arrayOfNulls(size)
}
