package transactiondetails

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.alleria.models.api.wallet.Transaction
import com.alleria.transactiondetails.impl.coordinator.TransactionDetailsCoordinatorActivity
import com.alleria.transactiondetails.impl.coordinator.TransactionDetailsCoordinatorInput
import com.alleria.transactiondetails.impl.groupeddeposits.GroupedDepositTransactionsListFragment
import com.alleria.transactiondetails.impl.ewa.EwaTransactionsListFragment
import com.alleria.transactiondetails.impl.ewa.details.EwaTransactionDetailsFragment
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

    /** The EWA transactions list and EWA transaction details screens (children of the EWA coordinator). */
    val listFragmentClass: Class<out Fragment> = EwaTransactionsListFragment::class.java

    val listFragmentInputKey: String = EwaTransactionsListFragment.EWA_TRANSACTIONS_KEY

    val detailsFragmentClass: Class<out Fragment> = EwaTransactionDetailsFragment::class.java

    val transactionDetailsFragmentInputKey: String = EwaTransactionDetailsFragment.EWA_TRANSACTION_DETAILS_KEY

    val fragmentClasses: Array<Class<out Fragment>> = arrayOf(listFragmentClass, detailsFragmentClass)

    /** Opens the details of [transaction]; [flowType] tells the details flow where it came from. */
    fun startTransactionDetails(activity: Activity, transaction: Transaction, flowType: TransactionDetailsSource?) {
        val intent = Intent(activity, TransactionDetailsCoordinatorActivity::class.java)
        intent.putExtra("input_key", TransactionDetailsCoordinatorInput(transaction, flowType))
        activity.startActivity(intent)
    }
}
