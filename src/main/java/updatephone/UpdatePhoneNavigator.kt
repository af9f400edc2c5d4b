package updatephone

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorActivity
import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorInput
import com.alleria.navigation.api.configuration.AnimationType
import javax.inject.Inject

/**
 * Starts the update-phone coordinator with the user's current number and passcode; its output
 * comes back through [resultLauncher].
 */
class UpdatePhoneNavigator @Inject constructor() {

    fun launchUpdatePhone(
        activity: Activity,
        resultLauncher: ActivityResultLauncher<*>,
        userPhone: String?,
        passcode: String?,
    ) {
        val intent = Intent(activity, UpdatePhoneCoordinatorActivity::class.java)
        intent.putExtra("input_key", UpdatePhoneCoordinatorInput(userPhone, passcode))
        intent.putExtra("animation_type_key", AnimationType.Present)
        // The launcher was registered for an activity-result contract that takes the Intent.
        @Suppress("UNCHECKED_CAST")
        (resultLauncher as ActivityResultLauncher<Intent>).launch(intent)
        activity.overridePendingTransition(AnimationType.Present.enterAnimRes(), AnimationType.Present.exitAnimRes())
    }
}
