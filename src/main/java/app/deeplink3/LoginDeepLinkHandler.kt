/*
 * Routes the login onboarding deep link into the login flow for every brand but one, telling the
 * login navigator whether the link came from an external signup.
 */
package app.deeplink3

import android.app.Activity
import android.net.Uri
import app.config.AppConfiguration
import app.config.AppFlavor
import deeplink.DeepLinkHandlerContract
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import login.LoginNavigator
import app.deeplink.api.DeepLinkFallback as Session

class LoginDeepLinkHandler(
    private val appConfiguration: AppConfiguration,
    private val loginNavigator: LoginNavigator,
) : DeepLinkHandlerContract {

    /**
     * Both checks must pass: the path must match exactly and the configured brand must differ from
     * the excluded flavor, so on that flavor this handler never claims the link.
     */
    override fun canHandle(deepLink: String): Boolean = deepLink == "onboarding/account/login" &&
        appConfiguration.brand != AppFlavor.UberProCard

    override suspend fun handle(
        deepLink: Uri,
        activity: Activity,
        resultLauncher: ActivityResultLauncher<Intent>,
        session: Session,
    ) {
        val source = deepLink.getQueryParameter("source")
        // Only the exact value external-signup sets the flag, so a missing source (null) or any
        // other value yields false.
        val isExternalSignup = source == "external-signup"
        loginNavigator.launchLogin(activity, resultLauncher, isExternalSignup)
    }
}
