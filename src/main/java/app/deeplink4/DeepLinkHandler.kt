/*
 * Routes an incoming deep link to the first registered handler that accepts its path, after
 * stripping the configured scheme from the URI text. handleDeepLink applies its checks in a fixed
 * order: brand-specific paths that just open home, unknown paths that are logged and fall back
 * home, a login check that shows an error screen, and logged-in home paths. Launcher shortcut taps
 * are tracked before the chosen handler runs, and every fallback goes through
 * navigateHomeIfAuthenticated.
 */
package app.deeplink4

import android.app.Activity
import android.net.Uri
import androidx.core.content.pm.ShortcutManagerCompat
import app.activity.ActivityContext
import app.analytics2.EventTracker
import app.config.AppFlavor as AppBrand
import app.config.AppConfiguration
import app.deeplink.api.DeepLinkHandlerContract
import app.deeplink.api.DeepLinkPaths
import app.deeplink.api.Handler
import app.home.support.HomeActivityLauncher
import app.launch.AppLaunchNavigator
import auth.AuthHandler
import card.CardNameFormatter
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.logging.api.logger.BranchLogger
import app.logging.LoggerTagDelegate
import app.logging.logDefault
import kotlin.NoWhenBranchMatchedException

internal class DeepLinkHandler(
	private val deepLinkHandlers: Set<@JvmSuppressWildcards Handler>,
	private val appConfiguration: AppConfiguration,
	private val appLaunchNavigator: AppLaunchNavigator,
	private val homeNavigator: HomeActivityLauncher,
	private val authHandler: AuthHandler,
	private val analytics: EventTracker,
) : DeepLinkHandlerContract {

	private val logger: BranchLogger by LoggerTagDelegate()

	/**
	 * Logged-out users get the error screen with no title or message, and the activity is
	 * finished.
	 */
	suspend fun navigateHomeIfAuthenticated(activity: Activity) {
		if (authHandler.isLoggedIn()) {
			homeNavigator.startHomeActivity(activity)
		} else {
			showErrorAndFinish(activity, null)
		}
	}

	suspend fun reportUnexpectedUri(uri: Uri, activity: Activity) {
		logger.logDefault(IllegalArgumentException("Unexpected Deep link - uri: $uri"))
		navigateHomeIfAuthenticated(activity)
	}

	/**
	 * Either part of the error may be null and is passed on as null; finish runs after
	 * startActivity, so this activity closes once the error screen is launched.
	 */
	fun showErrorAndFinish(activity: Activity, error: DialogContent.Error?) {
		val title = error?.title?.resolve(activity)
		val message = error?.message?.resolve(activity)
		activity.startActivity(
			appLaunchNavigator.createErrorIntent(activity, title, message)
		)
		activity.finish()
	}

	override suspend fun handleDeepLink(
		deepLinkUri: Uri?,
		activity: Activity,
		activityContext: ActivityContext,
		shortcutId: String?,
	) {
		val deepLinkText = deepLinkUri.toString()
		// Every case-sensitive occurrence of the scheme text is removed, so the allow-lists and
		// handlers compare against the path of what remains.
		val deepLink = Uri.parse(deepLinkText.replace(appConfiguration.deepLinkScheme, "", false))
		val deepLinkPath = deepLink.path
		// Brand ordinals select which paths go straight to the home screen
		val opensHome = when (appConfiguration.brand.ordinal) {
			0 -> false
			1 -> deepLinkPath in DeepLinkPaths.consumerPathsAllowedForNonLoggedInUsers.value
			// Ordinals above 6 match no branch and throw.
			2, 3, 4, 5, 6 -> deepLinkPath in DeepLinkPaths.driverPathsAllowedForNonLoggedInUsers.value
			else -> throw NoWhenBranchMatchedException()
		}
		if (opensHome) {
			navigateHomeIfAuthenticated(activity)
			return
		}
		// A null path yields no handler; when several handlers accept a path, the set's iteration
		// order picks the one used.
		val handler = deepLinkPath?.let { path -> deepLinkHandlers.firstOrNull { it.canHandle(path) } }
		if (handler == null) {
			reportUnexpectedUri(deepLink, activity)
			return
		}
		// The path is non-null here, because a null path already returned through the
		// unexpected-URI branch.
		if (deepLinkPath !in DeepLinkPaths.authNotRequiredPaths.value && !authHandler.isLoggedIn()) {
			val (titleRes, message) = if (deepLinkPath == "screens/wallet/activate-card") {
				var cardName = activity.getString(2131886989)
				if (appConfiguration.brand == AppBrand.UberProCard) {
					cardName = CardNameFormatter.format(cardName)
				}
				2131886408 to activity.getString(2131886407, cardName)
			} else {
				null to activity.getString(2131888052)
			}
			val title = titleRes?.let { StringOrResValue.ResValue(it) }
			showErrorAndFinish(activity, DialogContent.Error(title, StringOrResValue.StringValue(message)))
			return
		}
		if (deepLinkPath in DeepLinkPaths.loggedInHomePaths.value && authHandler.isLoggedIn()) {
			homeNavigator.startHomeActivity(activity)
			return
		}
		if (shortcutId != null) {
			when (deepLinkPath) {
				"screens/wallet/add-funds" -> analytics.trackEvent("homeScreen:quickAction|addFunds.tap")
				"screens/pay" -> analytics.trackEvent("homeScreen:quickAction|takeAdvance.tap")
				"screens/wallet/move-funds" -> analytics.trackEvent("homeScreen:quickAction|moveFunds.tap")
			}
			// Usage is reported for any shortcut, including paths with no tracked event.
			ShortcutManagerCompat.reportShortcutUsed(activity, shortcutId)
		}
		// The lambda is the handler's fallback and applies the same logged-in check as the earlier
		// exits.
		handler.handle(deepLink, activity, activityContext) { navigateHomeIfAuthenticated(activity) }
	}
}
