package app.phone

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorActivity
import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorInput
import com.alleria.navigation.api.configuration.AnimationType
import javax.inject.Inject

/**
 * Starts the update-phone flow for a user who can no longer use their number; its output comes
 * back through the given result launcher.
 */
class UpdatePhoneNavigator @Inject constructor() {

    fun launch(activity: Activity, resultLauncher: ActivityResultLauncher<Intent>) {
        val intent = Intent(activity, UpdatePhoneCoordinatorActivity::class.java)
        intent.putExtra("input_key", UpdatePhoneCoordinatorInput())
        intent.putExtra("animation_type_key", AnimationType.Present)
        resultLauncher.launch(intent)
        activity.overridePendingTransition(AnimationType.Present.enterAnimRes(), AnimationType.Present.exitAnimRes())
    }
}
