package signup

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.base.api.redirect.SignUpRedirectFragment
import com.alleria.onboarding.base.api.redirect.SignUpRedirectInput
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

    /** The keys the sign-up search screens report their results under. */
    val RESULT_ID_ORGANIZATION_SEARCH = "organization_search_key"
    val RESULT_ID_LOCATION_SEARCH = "location_search_key"
    val RESULT_ID_CITY = "city_search_key"

    /**
     * The screen that sends the user on to their employer's own app (it reports under
     * "sign_up_redirect_key"), with its help action; its close button is always there.
     */
    fun toSignUpRedirect(allowCancel: Boolean, fragmentResultId: String): Fragment =
        SignUpRedirectFragment().apply {
            arguments = bundleOf(
                "input_key" to SignUpRedirectInput(null, "", "", emptyList(), null, null, true)
            )
        }
}
