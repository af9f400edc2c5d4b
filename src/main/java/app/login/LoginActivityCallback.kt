package app.login

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.alleria.onboarding.login.impl.coordinator.LoginCoordinatorActivity

/**
 * The result of an activity the log-in started. Type 0: the location selection returned; any
 * other type: the Google Pay flow returned.
 */
class LoginActivityCallback(private val activity: LoginCoordinatorActivity, private val type: Int): ActivityResultCallback<ActivityResult> {

    // The ActivityResult is never read; only the type given at construction decides the action.
    override fun onActivityResult(result: ActivityResult) {
        if (type == 0) {
            activity.viewModel.sendAction(LocationSelectionFinished)
        } else {
            activity.viewModel.sendAction(GooglePayFinished)
        }
    }
}
