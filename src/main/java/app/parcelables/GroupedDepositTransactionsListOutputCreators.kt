package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.wallet.Transaction
import com.alleria.transactiondetails.api.GroupedDepositTransactionsListOutput

/*
 * The CREATORs of GroupedDepositTransactionsListOutput (a screen API type): each reads what the type writes in writeToParcel, as
 * the shared R8 creator named at it did, so the type no longer depends on what that creator also builds.
 */

/** GroupedDepositTransactionsListOutput.CloseClicked (as app.events3.ParcelCreator kind 12). */
object GroupedDepositTransactionsListOutputCloseClickedCreator : Parcelable.Creator<GroupedDepositTransactionsListOutput.CloseClicked> {
    override fun createFromParcel(parcel: Parcel): GroupedDepositTransactionsListOutput.CloseClicked {
            parcel.readInt()
            return GroupedDepositTransactionsListOutput.CloseClicked
    }

    override fun newArray(size: Int): Array<GroupedDepositTransactionsListOutput.CloseClicked?> = arrayOfNulls(size)
}

/** GroupedDepositTransactionsListOutput.TransactionClicked (as app.events3.ParcelCreator kind 13). */
object GroupedDepositTransactionsListOutputTransactionClickedCreator : Parcelable.Creator<GroupedDepositTransactionsListOutput.TransactionClicked> {
    override fun createFromParcel(parcel: Parcel): GroupedDepositTransactionsListOutput.TransactionClicked {
            val transaction =
                    (parcel.readParcelable<Transaction>(GroupedDepositTransactionsListOutput.TransactionClicked::class.java.classLoader) as Transaction)
            return GroupedDepositTransactionsListOutput.TransactionClicked(transaction)
    }

    override fun newArray(size: Int): Array<GroupedDepositTransactionsListOutput.TransactionClicked?> = arrayOfNulls(size)
}
