/*
 * Opens PasscodeBiometricsCoordinatorActivity with the given input and the Present animation, and
 * hands it the optional result launcher. ActivityState guards the call. When the activity is
 * finishing or destroyed, nothing is started and no error is raised.
 */
package app.biometrics

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.ui2.NavigationHelper
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.passcodebiometrics.api.PasscodeBiometricsCoordinatorInput
import com.alleria.passcodebiometrics.impl.coordinator.PasscodeBiometricsCoordinatorActivity

/** The launcher that gets the prompt's result; null when nothing waits for it. */
typealias ActivityContext = ActivityResultLauncher<Intent>?

class PasscodeBiometricsCoordinator {
  fun showBiometricPrompt(
    activity: Activity,
    input: PasscodeBiometricsCoordinatorInput,
    activityContext: ActivityContext
  ) {
    activity
      .takeIf { ActivityState.isUsable(it) }
      ?.let {
        NavigationHelper.navigateWithTransition(it) {
          clazz = PasscodeBiometricsCoordinatorActivity::class.java
          this.input = input
          animationType = AnimationType.Present
          launcher = activityContext
        }
      }
  }
}

/** Whether an activity can still start another one. */
object ActivityState {
  /**
   * Returns false as soon as either flag is set. For example, an activity that has called finish()
   * but is not yet destroyed gives false.
   */
  fun isUsable(activity: Activity): Boolean = !activity.isFinishing && !activity.isDestroyed
}
