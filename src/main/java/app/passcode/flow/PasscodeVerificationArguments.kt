/*
 * Builds and starts the intent that opens the passcode/biometrics coordinator activity for a
 * result. The injectable arguments class holds a single launcher, created along with it. launch
 * puts the input and the Present animation in the intent and hands it to the caller's registered
 * result launcher.
 */
package app.passcode.flow

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.passcodebiometrics.api.PasscodeBiometricsCoordinatorInput
import com.alleria.passcodebiometrics.impl.coordinator.PasscodeBiometricsCoordinatorActivity
import javax.inject.Inject

/**
 * What a screen needs to run a passcode check: [coordinator] opens the passcode/biometrics flow.
 */
open class PasscodeVerificationArguments @Inject constructor() {
    val coordinator: PasscodeBiometricsCoordinatorLauncher = PasscodeBiometricsCoordinatorLauncher()
}

/** Opens the passcode/biometrics flow for a result. */
class PasscodeBiometricsCoordinatorLauncher {
    fun launch(
        activity: Activity,
        input: PasscodeBiometricsCoordinatorInput,
        launcher: ActivityResultLauncher<Intent>,
    ) {
        val intent = Intent(activity, PasscodeBiometricsCoordinatorActivity::class.java)
        intent.putExtra("input_key", input)
        intent.putExtra("animation_type_key", AnimationType.Present)
        launcher.launch(intent)
        // Called right after launching, so the opened activity uses the Present enter and exit
        // animations.
        activity.overridePendingTransition(AnimationType.Present.enterAnimRes(), AnimationType.Present.exitAnimRes())
    }
}
