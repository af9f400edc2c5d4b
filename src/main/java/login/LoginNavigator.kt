package login

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.login.api.LoginCoordinatorInput
import com.alleria.onboarding.login.impl.coordinator.LoginCoordinatorActivity
import javax.inject.Inject

/**
 * Starts the log-in coordinator; its output (LoginCoordinatorOutput, under "output_key") comes back
 * through the caller's result launcher.
 */
class LoginNavigator @Inject constructor() {

    /**
     * @param isExternalSignup the user signed up outside the app (web) and now logs in for the
     * first time.
     */
    fun launchLogin(activity: Activity, resultLauncher: ActivityResultLauncher<Intent>, isExternalSignup: Boolean) {
        val intent = Intent(activity, LoginCoordinatorActivity::class.java)
        intent.putExtra("input_key", LoginCoordinatorInput(isExternalSignup))
        intent.putExtra("animation_type_key", AnimationType.Present)
        resultLauncher.launch(intent)
        @Suppress("DEPRECATION")
        activity.overridePendingTransition(AnimationType.Present.enterAnimRes(), AnimationType.Present.exitAnimRes())
    }

    /** A plain log-in. */
    fun navigateToLogin(activity: Activity, resultLauncher: ActivityResultLauncher<Intent>) =
        launchLogin(activity, resultLauncher, false)
}
