/*
 * Opens the withdraw coordinator by filling the startCoordinatorActivity builder with the activity
 * class, the caller's input and the Present animation.
 */
package withdraw

import android.app.Activity
import app.navigation.startCoordinatorActivity
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.wallet.withdraw.api.coordinator.WithdrawCoordinatorInput
import com.alleria.wallet.withdraw.impl.coordinator.WithdrawCoordinatorActivity

/** Starts the withdraw (transfer out) coordinator from the wallet with [WithdrawCoordinatorInput]. */
class WalletWithdrawNavigator {
    fun start(activity: Activity, input: WithdrawCoordinatorInput) {
        startCoordinatorActivity(activity) {
            clazz = WithdrawCoordinatorActivity::class.java
            // The bare name input would be this function's own parameter, so this.input is needed
            // to set the builder's property.
            this.input = input
            animationType = AnimationType.Present
        }
    }
}
