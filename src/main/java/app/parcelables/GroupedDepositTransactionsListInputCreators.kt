package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.L0_2
import com.alleria.models.api.wallet.Transaction
import com.alleria.transactiondetails.api.GroupedDepositTransactionsListInput
import java.util.ArrayList

/*
 * The CREATORs of GroupedDepositTransactionsListInput (a screen API type): each reads what the type writes in writeToParcel, as
 * the shared R8 creator named at it did, so the type no longer depends on what that creator also builds.
 */

/** GroupedDepositTransactionsListInput (as app.events3.ParcelCreator kind 11). */
object GroupedDepositTransactionsListInputCreator : Parcelable.Creator<GroupedDepositTransactionsListInput> {
    override fun createFromParcel(parcel: Parcel): GroupedDepositTransactionsListInput {
            val size = parcel.readInt()
            val arrayList = ArrayList<Transaction>(size)
            var index = 0
            // The loop ends only when the returned index equals size exactly.
            while (index != size) {
                index = L0_2.f(
                        GroupedDepositTransactionsListInput::class.java,
                        parcel,
                        arrayList,
                        index,
                        1
                )
            }
            val flag = parcel.readInt() != 0
            return GroupedDepositTransactionsListInput(arrayList, flag)
    }

    override fun newArray(size: Int): Array<GroupedDepositTransactionsListInput?> = arrayOfNulls(size)
}
