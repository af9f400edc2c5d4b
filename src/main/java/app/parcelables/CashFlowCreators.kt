package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.wallet.cashflow.CashFlow
import com.alleria.models.api.wallet.cashflow.CashFlowTopSpendItem
import java.util.ArrayList

/*
 * The CREATORs of CashFlow (an API model): each reads what the type writes in writeToParcel, as the
 * shared R8 creator named at it did, so the model no longer depends on the screens that creator builds.
 */

/** CashFlow (as app.events3.ParcelCreator kind 20). */
object CashFlowCreator : Parcelable.Creator<CashFlow> {
    override fun createFromParcel(parcel: Parcel): CashFlow {
            // A 0 marker gives a null amount; otherwise the next int is the amount.
            val amount = if (parcel.readInt() == 0) null else parcel.readInt()
            var topSpendItems: ArrayList<CashFlowTopSpendItem>? = null
            // A 0 marker yields a null list, while a nonzero marker with size 0 yields an
            // empty one, so null and empty stay distinct.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                topSpendItems = ArrayList(size)
                repeat(size) {
                    topSpendItems.add(CashFlowTopSpendItem.CREATOR.createFromParcel(parcel))
                }
            }
            return CashFlow(
                    amount,
                    topSpendItems,
                    parcel.readInt() != 0
                    )
    }

    override fun newArray(size: Int): Array<CashFlow?> = arrayOfNulls(size)
}
