package app.deeplink

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.LocaleList
import android.view.accessibility.AccessibilityManager
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import app.analytics2.EventTracker
import auth.AuthHandler
import app.preauth.AuthSessionStore as AuthRepository
import app.config.AppConfiguration
import app.deeplink.api.DeepLinkDispatcher
import app.biometrics.PasscodeBiometricsCoordinator
import app.home.support.HomeActivityLauncher
import app.logging.LoggerTagDelegate
import com.mixpanel.android.mpmetrics.MixpanelAPI as MixpanelApi
import com.alleria.onboarding.base.api.OnboardingBaseNavigator
import app.onboarding.OnboardingBaseProvider
import app.launch.AppLaunchNavigator
import app.messaging.DialogContent
import app.passcode.PasscodeExpiryCheck
import app.preferences.PreferencesStore
import app.storage.LocalStorageClearer
import com.alleria.R
import com.alleria.applaunch.api.DeepLinkPathJson
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.logging.api.logger.BranchLogger
import com.alleria.navigation.api.base.BaseNavigationActivity
import com.alleria.onboarding.base.impl.resetpasscode.coordinator.ResetPasscodeCoordinatorActivity
import io.branch.referral.Branch
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Entry point for deeplinks.
 * - checks passcode and routes to onboarding when the launch is not handled otherwise
 * - asks for the passcode itself (handlePasscodeReset), so AppLifecycleTracker puts no second lock over it
 * - deeplinks to native screen if possible (via DeepLinkDispatcher)
 */
abstract class DeepLinkLaunchActivity: BaseNavigationActivity(), exemption.ExemptActivity {

    // appConfiguration is BaseNavigationActivity's (injected there for every coordinator activity).
    @Inject lateinit var passcodeExpiryCheck: PasscodeExpiryCheck
    @Inject lateinit var onboardingBaseProvider: OnboardingBaseProvider
    @Inject lateinit var onboardingBaseNavigator: OnboardingBaseNavigator
    @Inject lateinit var preferencesStore: PreferencesStore
    @Inject lateinit var authHandler: AuthHandler
    @Inject lateinit var authRepository: AuthRepository
    @Inject lateinit var mixpanelApi: MixpanelApi
    @Inject lateinit var eventTracker: EventTracker
    @Inject lateinit var localStorageClearer: LocalStorageClearer
    @Inject lateinit var deepLinkDispatcher : DeepLinkDispatcher
    @Inject lateinit var passcodeBiometricsNavigator: PasscodeBiometricsCoordinator

    /** Opens the home screen once the user is known to be signed in. */
    val homeNavigator: HomeActivityLauncher = HomeActivityLauncher

    private val logger: BranchLogger by LoggerTagDelegate()

    /**
     * Filled by the Branch callback; runLaunchFlow prefers it over the intent's own data.
     */
    var pendingDeepLink: DeepLinkPathJson? = null
    var initialized = false

    var minDelayElapsed: Boolean = false
    var hasDeepLinkData: Boolean = false
    var resourceFound: Boolean = false
    /**
     * Set when a link arrives while the reset screen is resumed; makes routeDeepLink filter the
     * next routed link.
     */
    var passcodeUpdatePending = false

    abstract suspend fun isOnboardingRequired(): Boolean

    /** Returns true if passcode needs resetting and coroutine launched to navigate to appropriate screen.
     * If return false, deep-link may proceed normally. */
    suspend fun handlePasscodeReset(): Boolean {
        val authData = authRepository.loadAuthData()
        if (authData.isOnLaunchLockEnabled && authHandler.isLoggedIn()) {
            onboardingBaseNavigator
            // When the reset screen is already resumed, returning false lets the caller route the
            // link, and routeDeepLink then lets only the passcode update uri through.
            if (ResetPasscodeCoordinatorActivity.resumed) {
                /** Edge case - "Reset Passcode" already in progress
                 *  Do not call deepLinkRouteCoroutine here; the next deeplink is marked as awaiting the passcode update **/
                passcodeUpdatePending = true
                return false
            } else {
                // true is returned as soon as the coroutine is launched, before it runs.
                lifecycleScope.launch { deepLinkRouteCoroutine() }
                return true
            }
        } else {
            return false
        }
    }

    suspend fun runLaunchFlow(block: (suspend () -> Unit)?) {
        /** Check passcode state, then either route the pending deeplink or pop to onboarding **/

        minDelayElapsed = true

        if (block != null) {
            // The block gets at most 6000 ms; on timeout withTimeoutOrNull cancels it and returns
            // null, and the launch flow continues as if the block had finished.
            withTimeoutOrNull(6000L) { block() }
        }

        val am = eventTracker.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        eventTracker.mixpanelApi.people.set("screen_reader_enabled", am.isEnabled)
        val adjustedDefault = LocaleList.getAdjustedDefault()
        // An empty locale list yields an empty string, so the property is still set on every
        // launch.
        val preferredLanguage = if (adjustedDefault.isEmpty) "" else adjustedDefault[0].toLanguageTag()
        eventTracker.mixpanelApi.people.set("preferred_language", preferredLanguage)

        // shows an error dialog if the checked drawable resource is not found
        if (!resourceFound) {
            // The activity finishes only when the dialog button is pressed; the return below skips
            // all routing meanwhile.
            SimpleDialog.show(
                    title = getString(2131887661),
                    message = getString(2131887660, getString(2131886255)),
                    positiveButtonText = getString(2131887659),
                    fragmentManager = supportFragmentManager,
                    tag = "launch_missing_resources",
                    onPositiveButtonClick = {
                        finish()
                    },
            )
            return
        }

        // Order matters: a passcode reset wins over any deeplink, a Branch payload wins over raw
        // intent data, and intent data containing "app.link/" is left to the Branch session
        // instead of being routed directly.
        if (handlePasscodeReset()) {
            return
        } else if (pendingDeepLink != null) {
            /** For all other cases, process the deeplink target normally **/
            routeDeepLink(pendingDeepLink!!)
        } else if (intent.dataString.let { it != null && !it.contains("app.link/", ignoreCase = false) }) {
            routeDeepLink(DeepLinkPathJson(intent.dataString!!))
        } else if (!isOnboardingRequired()) {
            lifecycleScope.launch { clearLocalStorage() }
            onboardingBaseProvider.startOnboarding(this, lazy { onboardingLaunchArgs() }.value, null)
            finish()
        }
    }

    /**
     * The dialog onboarding opens with: the one the launch intent carries when the app was
     * restarted to show an error (AppLaunchNavigator.createErrorIntent), else none.
     */
    @Suppress("DEPRECATION")
    fun onboardingLaunchArgs(): DialogContent? =
        intent.getParcelableExtra(AppLaunchNavigator.EXTRA_DIALOG_CONTENT)

    fun routeDeepLink(deepLinkPathJson: DeepLinkPathJson) {
        // Both sources are cleared first so that a later runLaunchFlow does not route the same
        // link a second time.
        pendingDeepLink = null
        intent.data = null

        // The flag is consumed by the first link routed after a reset screen was seen in progress;
        // later links are dispatched normally.
        if (passcodeUpdatePending) {
            passcodeUpdatePending = false
            val data = Uri.parse(deepLinkPathJson.uriAsString).toString()
            /**
             * While a passcode reset is pending, only the passcode update screen uri is dispatched;
             * any other deeplink falls back to the default route.
             */
            val uri = Uri.parse(data.replace(appConfiguration.deepLinkScheme, "", false))
            if (uri.path != "screens/passcode/update") {
                lifecycleScope.launch { deepLinkRouteCoroutine() }
                return
            }
        }

        startActivity(deepLinkDispatcher.createIntent(this, deepLinkPathJson.uriAsString))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreen()
        super.onCreate(savedInstanceState)
        hasDeepLinkData = intent?.data != null

        try {
            // getResourceName throws NotFoundException when the id has no resource, so this is a
            // presence check that runLaunchFlow reads later.
            resources.getResourceName(com.alleria.designsystem.ui.internal.R.drawable.after_pay_icon_bg_stroke_4dp)
            resourceFound = true
        } catch (e: Resources.NotFoundException) {
            resourceFound = false
        }

        setTheme(R.style.AppTheme_Splash)
        setContent {
            // remember keeps the values read at first composition; later writes to these plain
            // fields do not recompose.
            val timeElapsed = remember { mutableStateOf(minDelayElapsed) }
            val condition = remember { mutableStateOf(hasDeepLinkData) }
            appConfiguration.Content {
                Surface(
                        modifier = Modifier.fillMaxSize(),
                ) {
                    // resourceFound alone is enough to show the splash image.
                    if ((!timeElapsed.value || condition.value) || resourceFound) {
                        Image(
                                painter = painterResource(id = R.drawable.splash_branch_driver),
                                contentDescription = "Splash",
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop
                        )
                    }
                }
            }
        }
        enableEdgeToEdge()

        // Finish extra launches that carry no deeplink data
        if (!isTaskRoot && intent.data == null){
            finish()
            return
        }
        lifecycleScope.launch { runOnceWhenCreated() }
    }

    override fun onDestroy() {
        // Flushed before super so queued events are pushed while the activity still exists.
        mixpanelApi.flush()
        super.onDestroy()
    }

    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent, in onStart and runLaunchFlow, see this new intent
        // instead of the launch one.
        setIntent(intent)

        hasDeepLinkData = intent.data != null

        // reInit runs only when the extra is present and true; a missing extra counts as false.
        if (intent.hasExtra("branch_force_new_session") && intent.getBooleanExtra("branch_force_new_session", false)) {
            Branch.sessionBuilder(this)
                    .withCallback(branchReferralListener)
                    .reInit()
        }
    }

    final override fun onStart() {
        super.onStart()

        intent.putExtra("branch_force_new_session", true)
        // Runs on every onStart, so the session is initialised with whatever data the current
        // intent holds at that point.
        Branch.sessionBuilder(this)
                .withCallback(branchReferralListener)
                .withData(intent?.data)
                .init()
    }

    /**
     * On error pendingDeepLink keeps its previous value; on success the whole referring params
     * JSON becomes the pending deeplink.
     */
    val branchReferralListener = Branch.BranchReferralInitListener { referringParams, error ->
        if (error != null) {
            logger.logWarning("Branch failed to init the session due to ${error.message}", null)
        } else if (referringParams != null) {
            pendingDeepLink = DeepLinkPathJson(referringParams.toString())
        }
    }
}
