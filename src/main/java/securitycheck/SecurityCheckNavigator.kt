package securitycheck

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import com.alleria.navigation.api.R
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.securitycheck.api.SecurityCheckInput
import com.alleria.securitycheck.impl.SecurityCheckFragment
import javax.inject.Inject
import mfa.MfaNotificationType

/**
 * Opens the security check screen (an emailed verification link). The screen reports back as a
 * fragment result under [resultKey]; its close dialog asks whether to cancel the check.
 */
class SecurityCheckNavigator @Inject constructor() {

    val resultKey: String = SecurityCheckFragment.SECURITY_CHECK_KEY

    /** The security check screen for a link sent to [email], for the caller to push. */
    fun navigateTo(email: String?): Fragment = SecurityCheckFragment().apply {
        arguments = bundleOf("input_key" to SecurityCheckInput(MfaNotificationType.EMAIL, email, 2131886406, 2131886405))
    }

    /** Pushes the security check (no contact shown) onto the coordinator's container in [fragmentManager]. */
    fun show(fragmentManager: FragmentManager) {
        val fragment = navigateTo(null)
        val tag = fragment::class.java.simpleName
        val animation = AnimationType.Push
        fragmentManager.commit(allowStateLoss = true) {
            setCustomAnimations(animation.enterAnimRes(), animation.exitAnimRes(), animation.popEnterAnimRes(), animation.popExitAnimRes())
            setReorderingAllowed(true)
            add(R.id.fragment_container_view, fragment, tag)
            addToBackStack(tag)
        }
    }
}
