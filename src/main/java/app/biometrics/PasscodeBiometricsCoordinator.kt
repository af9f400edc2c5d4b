package app.biometrics

import activityresult.ActivityContext
import activitystate.ActivityState
import android.app.Activity
import app.diskcache.CallbackDispatcher
import app.ui2.NavigationHelper
import com.alleria.passcodebiometrics.api.PasscodeBiometricsCoordinatorInput

class PasscodeBiometricsCoordinator {
  fun showBiometricPrompt(
    activity: Activity,
    input: PasscodeBiometricsCoordinatorInput,
    activityContext: ActivityContext
  ) {
    // Nothing is launched when the activity fails ActivityState.isUsable, and the caller gets no
    // signal of it.
    activity
      .takeIf { ActivityState.isUsable(it) }
      ?.let {
        NavigationHelper.launchActivity(
          it,
          CallbackDispatcher(
            4,
            input,
            activityContext
          )
        )
      }
  }
}
