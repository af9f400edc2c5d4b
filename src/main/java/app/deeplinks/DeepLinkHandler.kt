package app.deeplinks

import android.app.Activity
import android.net.Uri
import app.activity.ActivityContext
import app.deeplink.api.Handler as DeepLinkHandlerContract
import app.networkinfo.ConfigFlagSource
import app.navigation.launchActivity
import app.deeplink.api.DeepLinkFallback as Session
import com.alleria.applaunch.api.deeplinks.OrgSearchDeepLink
import com.alleria.onboarding.signup.api.coordinator.SignUpCoordinatorInput
import com.alleria.onboarding.signup.api.deeplink.ActivateInstantCardDeepLink

/**
 * Handles app-level deep links for sign-up flow.
 */
class DeepLinkHandler(
    private val navigator: ConfigFlagSource,
    private val kind: Int
) : DeepLinkHandlerContract {
    override suspend fun handle(
        deepLink: Uri,
        activity: Activity,
        context: ActivityContext,
        configuration: Session
    ) {
        // kind 0 handles instant-card activation and any other value handles org search, the same
        // split as canHandle.
        when (kind) {
            0 -> {
                // barcode takes precedence over bc; a null or blank value falls through to the
                // next check.
                var barcode = deepLink.getQueryParameter("barcode")
                val bc = deepLink.getQueryParameter("bc")
                val deeplink = when {
                    barcode != null && !barcode.isBlank() -> {
                        ActivateInstantCardDeepLink(barcode)
                    }
                    bc != null && !bc.isBlank() -> ActivateInstantCardDeepLink(bc)
                    else -> null
                }
                if (deeplink != null) {
                    val target = SignUpCoordinatorInput.ActivateInstantCardDeepLink(deeplink.barcode)
                    navigator.launchActivityForResult(activity, target, context)
                } else {
                    // With no usable barcode, the link is passed to configuration and sign-up is
                    // not launched.
                    configuration(deepLink)
                }
                return
            }
            else -> {
                // Any other path is ignored without launching anything.
                if (deepLink.path == "screens/org-search") {
                    // id is null when the query parameter is absent and is passed on as is.
                    val searchDeepLink = OrgSearchDeepLink(deepLink.getQueryParameter("id"))
                    val target = SignUpCoordinatorInput.OrganizationSearchDeepLink(searchDeepLink)
                    navigator.launchActivityForResult(activity, target, context)
                }
            }
        }
    }

    /**
     * Must stay in step with handle's branches for the same kind.
     */
    override fun canHandle(path: String): Boolean = when (kind) {
        0 -> path == "instant-card/activate"
        else -> path == "screens/org-search"
    }
}

/**
 * The sign-up deep links start the sign-up coordinator for a result through the handler's launcher,
 * with the input under "input_key" as SignUpNavigator puts it.
 */
private fun ConfigFlagSource.launchActivityForResult(
    activity: Activity,
    input: SignUpCoordinatorInput,
    launcher: ActivityContext
) {
    val intent = android.content.Intent(activity, com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorActivity::class.java)
    intent.putExtra("input_key", input)
    activity.launchActivity { launcher.launch(intent) }
}
