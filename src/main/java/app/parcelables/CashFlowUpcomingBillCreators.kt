package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.wallet.cashflow.CashFlowUpcomingBill

/*
 * The CREATORs of CashFlowUpcomingBill (an API model): each reads what the type writes in writeToParcel, as the
 * shared R8 creator named at it did, so the model no longer depends on the screens that creator builds.
 */

/** CashFlowUpcomingBill (as app.events3.ParcelCreator kind 22). Reads the fields in the order the type writes them now. */
object CashFlowUpcomingBillCreator : Parcelable.Creator<CashFlowUpcomingBill> {
    override fun createFromParcel(parcel: Parcel): CashFlowUpcomingBill = CashFlowUpcomingBill(parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readInt())

    override fun newArray(size: Int): Array<CashFlowUpcomingBill?> = arrayOfNulls(size)
}
