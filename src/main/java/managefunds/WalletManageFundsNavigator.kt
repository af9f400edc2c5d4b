package managefunds

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import app.navigation.startCoordinatorActivity
import app.plaid.FenreRelMode
import com.alleria.models.api.plaid.PlaidConnection
import com.alleria.navigation.api.base.BaseBottomSheetDialogFragment
import com.alleria.wallet.managefunds.api.plaid.PlaidCoordinatorInput
import com.alleria.wallet.managefunds.impl.accountnumbers.AccountNumbersFragment
import com.alleria.wallet.managefunds.impl.addfunds.AddFundsBottomSheetFragment
import com.alleria.wallet.managefunds.impl.billpayguide.BillPayGuideFragment
import com.alleria.wallet.managefunds.impl.movefunds.MoveFundsBottomSheetFragment
import com.alleria.wallet.managefunds.impl.otcwithdrawal.OtcWithdrawalFragment
import com.alleria.wallet.managefunds.impl.plaid.PlaidCoordinatorActivity
import javax.inject.Inject

/**
 * The manage-funds screens (account numbers, bill pay guide, OTC withdrawal, add/move funds sheets)
 * and the Plaid coordinator, for the callers outside the managefunds module.
 */
class WalletManageFundsNavigator @Inject constructor() {

    val accountNumbersFragmentClass: Class<out Fragment> = AccountNumbersFragment::class.java
    val billPayGuideFragmentClass: Class<out Fragment> = BillPayGuideFragment::class.java
    val otcWithdrawalFragmentClass: Class<out Fragment> = OtcWithdrawalFragment::class.java

    val accountNumbersFragmentKey: String = AccountNumbersFragment.ACCOUNT_NUMBERS_KEY
    val billPayGuideFragmentKey: String = BillPayGuideFragment.BILL_PAY_GUIDE_KEY
    val otcWithdrawalFragmentKey: String = OtcWithdrawalFragment.OTC_WITHDRAWAL_KEY
    val addFundsBottomSheetFragmentKey: String = AddFundsBottomSheetFragment.ADD_FUNDS_BOTTOM_SHEET_KEY
    val moveFundsBottomSheetFragmentKey: String = MoveFundsBottomSheetFragment.MOVE_FUNDS_BOTTOM_SHEET_KEY

    fun addFundsBottomSheet(): BaseBottomSheetDialogFragment<*, *> = AddFundsBottomSheetFragment()

    fun moveFundsBottomSheet(): BaseBottomSheetDialogFragment<*, *> = MoveFundsBottomSheetFragment()

    /**
     * Starts the Plaid coordinator with [input] (adding a bank when null); with a [launcher] its
     * PlaidCoordinatorOutput comes back to the launcher's callback.
     */
    fun startUpdateLink(
        activity: Activity,
        input: PlaidCoordinatorInput?,
        launcher: ActivityResultLauncher<Intent>?,
    ) {
        startCoordinatorActivity(activity) {
            clazz = PlaidCoordinatorActivity::class.java
            this.input = input ?: PlaidCoordinatorInput.AddBank
            this.launcher = launcher
        }
    }

    /**
     * Plaid for [connection]: RECONNECT logs in to the bank again, VERIFY_DEPOSIT verifies its
     * micro-deposits, no mode (or no connection to act on) adds a new bank.
     */
    fun launchPlaid(
        activity: Activity,
        update: FenreRelMode?,
        connection: PlaidConnection?,
        launcher: ActivityResultLauncher<Intent>?,
    ) {
        val input = when (update) {
            FenreRelMode.RECONNECT -> PlaidCoordinatorInput.UpdateLink(connection, connection?.id)
            FenreRelMode.VERIFY_DEPOSIT -> PlaidCoordinatorInput.InitializeWithToken(connection, connection?.id)
            null -> PlaidCoordinatorInput.AddBank
        }
        startUpdateLink(activity, input, launcher)
    }
}
