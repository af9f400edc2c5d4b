package transactiondetails

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.alleria.models.api.wallet.Transaction
import com.alleria.transactiondetails.impl.coordinator.TransactionDetailsCoordinatorActivity
import com.alleria.transactiondetails.impl.coordinator.TransactionDetailsCoordinatorInput
import com.alleria.transactiondetails.impl.groupeddeposits.GroupedDepositTransactionsListFragment
import transactions.TransactionDetailsSource

/**
 * Entry points into the transaction screens from the wallet: the grouped deposits list (a child
 * screen of the wallet coordinator) and the transaction details coordinator activity.
 */
class TransactionDetailsNavigator {
    val groupedDepositTransactionsListFragmentClass: Class<out Fragment> =
        GroupedDepositTransactionsListFragment::class.java

    val groupedDepositTransactionsFragmentKey: String =
        GroupedDepositTransactionsListFragment.GROUPED_DEPOSIT_TRANSACTIONS_KEY

    /** Opens the details of [transaction]; [flowType] tells the details flow where it came from. */
    fun startTransactionDetails(activity: Activity, transaction: Transaction, flowType: TransactionDetailsSource?) {
        val intent = Intent(activity, TransactionDetailsCoordinatorActivity::class.java)
        intent.putExtra("input_key", TransactionDetailsCoordinatorInput(transaction, flowType))
        activity.startActivity(intent)
    }
}
