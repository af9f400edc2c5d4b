package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.mastercard.Atm
import com.alleria.models.api.profile.Address
import wallet.feature.NetworkFeature

/*
 * The CREATORs of Atm (an API model): each reads what the type writes in writeToParcel, as the
 * shared R8 creator named at it did, so the model no longer depends on the screens that creator builds.
 */

/** Atm (as account.actions.ParcelFactory kind 12). */
object AtmCreator : Parcelable.Creator<Atm> {
    override fun createFromParcel(parcel: Parcel): Atm = Atm(
            parcel.readString()!!,
            Address.CREATOR.createFromParcel(parcel),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else NetworkFeature.valueOf(
                parcel.readString()!!
            ),
            parcel.readString()
        )

    override fun newArray(size: Int): Array<Atm?> = arrayOfNulls(size)
}
