package googlepay

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.alleria.wallet.googlepay.api.coordinator.GooglePayFlowType

/**
 * Entry point into the Google Pay (push provisioning) flow for the features outside the Google Pay
 * module: login and wallet onboarding offer it after the first card order, the wallet home opens it
 * from the card. The flow's output comes back through [launcher].
 */
interface WalletGooglePayNavigator {

    fun launch(activity: Activity, launcher: ActivityResultLauncher<Intent>, flowType: GooglePayFlowType)

    /** The same flow, under the name the wallet coordinator uses. */
    fun start(activity: Activity, launcher: ActivityResultLauncher<Intent>, flowType: GooglePayFlowType) =
        launch(activity, launcher, flowType)
}
