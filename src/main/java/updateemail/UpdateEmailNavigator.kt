/*
 * Opens the update-email coordinator as a presented screen. The caller's input and the Present
 * animation travel as extras under fixed keys. The Intent goes out through the caller's launcher,
 * so the coordinator's result returns to whoever registered it.
 */
package updateemail

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.alleria.account.updateemail.api.coordinator.UpdateEmailCoordinatorInput
import com.alleria.account.updateemail.impl.coordinator.UpdateEmailCoordinatorActivity
import com.alleria.navigation.api.configuration.AnimationType
import javax.inject.Inject

/**
 * Starts the update-email coordinator; its output comes back through [resultLauncher].
 */
class UpdateEmailNavigator @Inject constructor() {

    fun launchUpdateEmail(
        activity: Activity,
        resultLauncher: ActivityResultLauncher<*>,
        input: UpdateEmailCoordinatorInput,
    ) {
        val intent = Intent(activity, UpdateEmailCoordinatorActivity::class.java)
        intent.putExtra("input_key", input)
        intent.putExtra("animation_type_key", AnimationType.Present)
        // The launcher was registered for an activity-result contract that takes the Intent.
        @Suppress("UNCHECKED_CAST")
        (resultLauncher as ActivityResultLauncher<Intent>).launch(intent)
        // Called right after the launch, so this start uses the Present animation instead of the
        // default transition.
        activity.overridePendingTransition(AnimationType.Present.enterAnimRes(), AnimationType.Present.exitAnimRes())
    }
}
