package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.mastercard.Merchant
import com.alleria.models.api.profile.Address

/*
 * The CREATORs of Merchant (an API model): each reads what the type writes in writeToParcel, as the
 * shared R8 creator named at it did, so the model no longer depends on the screens that creator builds.
 */

/** Merchant (as account.actions.ParcelFactory kind 13). */
object MerchantCreator : Parcelable.Creator<Merchant> {
    override fun createFromParcel(parcel: Parcel): Merchant = Merchant(
            parcel.readString()!!,
            Address.CREATOR.createFromParcel(parcel),
            parcel.readDouble(),
            parcel.readDouble()
        )

    override fun newArray(size: Int): Array<Merchant?> = arrayOfNulls(size)
}
