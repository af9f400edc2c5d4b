package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.wallet.cardactivation.CardActivationType
import com.alleria.models.api.wallet.cardactivation.InstantCardFlowType

/*
 * The CREATORs of CardActivationType (an API model): each reads what the type writes in writeToParcel, as the
 * shared R8 creator named at it did, so the model no longer depends on the screens that creator builds.
 */

/** CardActivationType.Instant (as app.events3.ParcelCreator kind 1). Reads the fields in the order the type writes them now. */
object CardActivationTypeInstantCreator : Parcelable.Creator<CardActivationType.Instant> {
    override fun createFromParcel(parcel: Parcel): CardActivationType.Instant = CardActivationType.Instant(
        parcel.readParcelable<InstantCardFlowType>(CardActivationType.Instant::class.java.classLoader)!!,
    )

    override fun newArray(size: Int): Array<CardActivationType.Instant?> = arrayOfNulls(size)
}

/** CardActivationType.Standard (as app.events3.ParcelCreator kind 2). */
object CardActivationTypeStandardCreator : Parcelable.Creator<CardActivationType.Standard> {
    override fun createFromParcel(parcel: Parcel): CardActivationType.Standard {
            val first = parcel.readString()
            // Fields are read in parcel order into locals, then passed in constructor order.
            // The parcel holds string, flag, string, flag, but both strings go first to the
            // constructor.
            val firstFlag = parcel.readInt() !=0
            val second = parcel.readString()
            return CardActivationType.Standard(
                    first,
                    second,
                    firstFlag,
                    parcel.readInt() !=0
                    )
    }

    override fun newArray(size: Int): Array<CardActivationType.Standard?> = arrayOfNulls(size)
}
