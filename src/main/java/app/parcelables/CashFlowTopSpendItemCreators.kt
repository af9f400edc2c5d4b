package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import app.cashflow.CashFlowCategory
import com.alleria.models.api.wallet.cashflow.CashFlowTopSpendItem
import com.alleria.models.api.wallet.cashflow.TopSpendItem
import java.util.ArrayList

/*
 * The CREATORs of CashFlowTopSpendItem (an API model): each reads what the type writes in writeToParcel, as the
 * shared R8 creator named at it did, so the model no longer depends on the screens that creator builds.
 */

/** CashFlowTopSpendItem (as app.events3.ParcelCreator kind 21). */
object CashFlowTopSpendItemCreator : Parcelable.Creator<CashFlowTopSpendItem> {
    override fun createFromParcel(parcel: Parcel): CashFlowTopSpendItem {
            val category = if (parcel.readInt() == 0) null
                    else CashFlowCategory.valueOf(
                            parcel.readString()!!
                    )
            // Unlike the list of CashFlowCreator, this list has no null marker. A negative size
            // makes the ArrayList constructor throw IllegalArgumentException.
            val size = parcel.readInt()
            val items = ArrayList<TopSpendItem>(size)
            repeat(size) {
                items.add(TopSpendItem.CREATOR.createFromParcel(parcel))
            }
            return  CashFlowTopSpendItem(category, items)
    }

    override fun newArray(size: Int): Array<CashFlowTopSpendItem?> = arrayOfNulls(size)
}
