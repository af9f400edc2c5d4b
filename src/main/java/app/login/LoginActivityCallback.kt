package app.login

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.alleria.onboarding.login.impl.coordinator.LoginCoordinatorActivity

class LoginActivityCallback(private val activity: LoginCoordinatorActivity, private val type: Int): ActivityResultCallback<ActivityResult> {

    // Type 0 dispatches DialogEffect, any other type DetailType.
    override fun onActivityResult(result: ActivityResult) {
        // The ActivityResult is never read; only the type given at construction decides which
        // event is dispatched.
        if (type == 0) {
            LoginCoordinatorActivity.Companion

            activity.viewModel.dispatchEvent(DialogEffect)
        } else {
            LoginCoordinatorActivity.Companion

            activity.viewModel.dispatchEvent(DetailType)
        }
    }
}
