package app.deeplink2

import android.app.Activity
import android.net.Uri
import app.analytics2.EventTracker
import auth.SessionManager2 as AuthHandlerImpl
import app.config.AppConfiguration
import app.bootstrap.DefaultAppConfiguration
import app.config.AppFlavor
import app.deeplink.api.Handler as DeepLinkHandlerContract
import app.activity.ActivityContext
import app.deeplink.api.DeepLinkFallback
import app.home.support.HomeActivityLauncher
import app.preauth.AuthSessionStore
import app.signup.send.SendCodeDefaults
import auth.SessionManager2
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Handles navigation side-effects for deep links.
 *
 * A logged-in user with a validated passcode is sent home; everyone else
 * is sent into onboarding together with the link.
 */
@Singleton
class DeepLinkHandler @Inject constructor(
    val appConfig: AppConfiguration,
    val onboardingBase: app.preauth.OnboardingBaseProvider,
    val authHandler: SendCodeDefaults,
    val authRepository: AuthSessionStore,
    val sessionGate: EventTracker,
    val homeNavigator: HomeActivityLauncher,
) : DeepLinkHandlerContract {

    override suspend fun handle(uri: Uri, activity: Activity, activityContext: ActivityContext, fallback: DeepLinkFallback) {
        // The injected SendCodeDefaults must be an AuthHandlerImpl; any other implementation makes
        // this cast throw ClassCastException.
        val isLoggedIn = (authHandler as AuthHandlerImpl).isLoggedIn()

        if (!isLoggedIn) {
            // Not logged in - start onboarding with the link
            onboardingBase.startOnboarding(activity, null, uri = uri.toString())
            return
        }

        // Logged in - check authentication state
        val isAuthenticated = !authRepository.isLoaded && authRepository.loadAuthData().hasValidatedPasscodeUpc

        // Both onboarding branches pass the same link string and return before prepareHome, so
        // home preparation never runs for them.
        if (!isAuthenticated) {
            // Logged in but not authenticated - start onboarding with the link
            onboardingBase.startOnboarding(activity, null, uri = uri.toString())
            return
        }

        // Runs only on the logged-in, authenticated path, and before the home activity is started.
        sessionGate.prepareHome()

        // Navigate to home
        homeNavigator.startHomeActivity(context = activity)
    }

    /**
     * Routes are matched as exact strings, so a trailing slash or different casing falls through
     * to false.
     */
    override fun canHandle(route: String): Boolean {
        // The login route casts appConfig to DefaultAppConfiguration, so any other configuration
        // type throws here.
        return when (route) {
            // App install deep link - always bypass auth
            "install" -> true
            // Auth deep links - always bypass auth
            "uber/authentication" -> true
            "/authentication" -> true
            // Account login bypasses auth only for the pro card flavor
            "onboarding/account/login" -> (appConfig as DefaultAppConfiguration).flavor == AppFlavor.UberProCard
            else -> false
        }
    }
}
