/*
 * Opens the Google Pay coordinator activity for a flow type through a launcher the caller owns, so
 * the result reaches that launcher's callback and not this class.
 */
package com.alleria.wallet.googlepay.impl

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.alleria.wallet.googlepay.api.coordinator.GooglePayFlowType
import com.alleria.wallet.googlepay.impl.coordinator.GooglePayCoordinatorActivity
import com.alleria.wallet.googlepay.impl.coordinator.GooglePayCoordinatorInput
import googlepay.WalletGooglePayNavigator
import javax.inject.Inject

/** The Google Pay coordinator behind [WalletGooglePayNavigator]; its input goes under "input_key". */
class WalletGooglePayNavigatorImpl @Inject constructor() : WalletGooglePayNavigator {

    override fun launch(activity: Activity, launcher: ActivityResultLauncher<Intent>, flowType: GooglePayFlowType) {
        // The flow type travels wrapped in GooglePayCoordinatorInput, and the activity must read
        // the same extra key to find it.
        launcher.launch(
            Intent(activity, GooglePayCoordinatorActivity::class.java)
                .putExtra("input_key", GooglePayCoordinatorInput(flowType))
        )
    }
}
