package signup

import android.app.Activity
import android.content.Intent
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.signup.api.coordinator.SignUpCoordinatorInput
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorActivity
import javax.inject.Inject

/** Starts the sign-up coordinator. */
class SignUpNavigator @Inject constructor() {

    /**
     * Starts the sign-up with [input]; with an [animationType] the sign-up comes in with it and
     * leaves with its reverse.
     */
    fun startActivity(activity: Activity, input: SignUpCoordinatorInput, animationType: AnimationType?) {
        val intent = Intent(activity, SignUpCoordinatorActivity::class.java)
        intent.putExtra("input_key", input)
        animationType?.let { intent.putExtra("animation_type_key", it) }
        activity.startActivity(intent)
        @Suppress("DEPRECATION")
        animationType?.let { activity.overridePendingTransition(it.enterAnimRes(), it.exitAnimRes()) }
    }
}
