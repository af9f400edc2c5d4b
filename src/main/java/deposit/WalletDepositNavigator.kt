package deposit

import account.model.ParcelableModel
import android.app.Activity
import android.content.Intent
import com.alleria.wallet.deposit.impl.coordinator.DepositCoordinatorInput

/**
 * Starts the deposit coordinator (cash deposit map and learn-more, check deposit) from the wallet,
 * with its input under "input_key". The activity is named by class name, as
 * DirectDepositCoordinatorContract names its activity.
 */
class WalletDepositNavigator {
    fun startDepositActivity(activity: Activity, depositType: ParcelableModel, isBusiness: Boolean) {
        val intent = Intent()
            .setClassName(activity, DEPOSIT_COORDINATOR_ACTIVITY)
            .putExtra("input_key", DepositCoordinatorInput(depositType, isBusiness))
        activity.startActivity(intent)
    }

    private companion object {
        const val DEPOSIT_COORDINATOR_ACTIVITY = "com.alleria.wallet.deposit.impl.coordinator.DepositCoordinatorActivity"
    }
}
