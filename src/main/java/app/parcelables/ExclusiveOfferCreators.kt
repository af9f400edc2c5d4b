package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import app.parcel6.OfferLink
import com.alleria.models.api.rewards.ExclusiveOffer

/*
 * The CREATORs of ExclusiveOffer (an API model): each reads what the type writes in writeToParcel, as the
 * shared R8 creator named at it did, so the model no longer depends on the screens that creator builds.
 */

/** ExclusiveOffer (as app.address.state.ParcelableCreators kind 29). Reads the fields in the order the type writes them now. */
object ExclusiveOfferCreator : Parcelable.Creator<ExclusiveOffer> {
    override fun createFromParcel(parcel: Parcel): ExclusiveOffer = ExclusiveOffer(
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        OfferLink.valueOf(parcel.readString()!!),
    )

    override fun newArray(size: Int): Array<ExclusiveOffer?> = arrayOfNulls(size)
}
