package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.wallet.cashflow.TopSpendItem

/*
 * The CREATORs of TopSpendItem (an API model): each reads what the type writes in writeToParcel, as the
 * shared R8 creator named at it did, so the model no longer depends on the screens that creator builds.
 */

/** TopSpendItem (as app.events3.ParcelCreator kind 23). Reads the fields in the order the type writes them now. */
object TopSpendItemCreator : Parcelable.Creator<TopSpendItem> {
    override fun createFromParcel(parcel: Parcel): TopSpendItem = TopSpendItem(parcel.readInt(), parcel.readString()!!, parcel.readInt())

    override fun newArray(size: Int): Array<TopSpendItem?> = arrayOfNulls(size)
}
