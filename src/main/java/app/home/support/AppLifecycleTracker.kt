/*
 * Tracks when the app moves to the foreground and to the background by counting started
 * activities, and reacts to each move. On the first start after the count reaches zero, it sets a
 * fresh session id and launches a coroutine. That coroutine refreshes analytics user properties,
 * rebuilds the device fingerprint client, decides whether to show the launch lock, and may show
 * unaccepted terms. On the last stop it refreshes the wallet widgets, hides the keyboard and can
 * close the passcode coordinator. State is shared through the counter, SupportFlowState and the
 * auth store's isRefreshing and isLoaded flags.
 */
package app.home.support

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.analytics2.EventTracker
import app.biometrics.PasscodeBiometricsCoordinator
import app.logging.LoggerTagDelegate
import app.logging.Logger2
import app.logging.logDefault
import app.preauth.AuthSessionStore
import app.transactions.UnacceptedTermsHandler
import com.alleria.onboarding.base.impl.resetpasscode.coordinator.ResetPasscodeCoordinatorActivity
import com.alleria.passcodebiometrics.impl.coordinator.PasscodeBiometricsCoordinatorActivity
import com.alleria.support.impl.coordinator.ContactSupportCoordinatorActivity
import com.alleria.widgets.impl.LargeWalletWidgetProvider
import com.alleria.widgets.impl.MediumWalletWidgetProvider
import com.alleria.widgets.impl.SmallWalletWidgetProvider
import session.SessionIdHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID
import contactsupport.ContactSupportNavigator
import fingerprint.DeviceFingerprintHandler
import devicefingerprint.DeviceFingerprintStore
import flowstate.SupportFlowState
import widgets.WidgetUpdater
import onboarding.OnboardingBaseNavigator
import activityutils.ActivityHelper
import exemption.ExemptActivity
import io.seon.androidsdk.service.SeonBuilder
import com.alleria.passcodebiometrics.api.PasscodeBiometricsCoordinatorInput

class AppLifecycleTracker(
    private val deviceFingerprintHandler: DeviceFingerprintHandler,
    private val eventTracker: EventTracker,
    private val sessionIdHandler: SessionIdHandler,
    widgetUpdater: WidgetUpdater,
    contactSupportNavigator: ContactSupportNavigator,
    @JvmField val passcodeBiometricsNavigator: PasscodeBiometricsCoordinator,
    private val onboardingBaseNavigator: OnboardingBaseNavigator,
    @JvmField val handleUnacceptedTerms: UnacceptedTermsHandler,
    private val authRepository: AuthSessionStore,
    private val appDispatcher: CoroutineDispatcher,
    private val dispatcher: CoroutineDispatcher
) : Application.ActivityLifecycleCallbacks {
    private val logger: Logger2 by LoggerTagDelegate()

    // Number of started activities; 0 means the app is in the background
    private var activeActivityCount = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        ActivityHelper.register(activity)
        // The zero check runs before the increment at the end of this method, so only the first
        // start from zero does the foreground work. For example, with the count at 0 the first
        // start launches the coroutine and leaves the count at 1, and a second activity started on
        // top only raises it to 2.
        if (activeActivityCount == 0) {
            logger.logWarning("app foreground: $activity", null)
            // A new random id is assigned on every foreground move, so each return from the
            // background begins a new session id.
            sessionIdHandler.sessionId = UUID.randomUUID().toString()

            CoroutineScope(appDispatcher).launch {
                eventTracker.registerUserProperties()
                val fingerprintStore = deviceFingerprintHandler as DeviceFingerprintStore

                // Clearing the cache means no fingerprint cached during the previous foreground
                // session is reused.
                fingerprintStore.cache = null

                // If building the client fails, the error is logged and the coroutine still goes
                // on to the launch-lock and terms checks below.
                try {
                    val applicationContext = fingerprintStore.context
                    val str = fingerprintStore.config.sessionId

                    // An empty session id only logs (SeonBuilder.build); the client is still built
                    // with it.
                    val conversationClient = SeonBuilder().withContext(applicationContext).withSessionId(str).build()

                    conversationClient.setLoggingEnabled(true)
                    fingerprintStore.client = conversationClient
                } catch (e: Exception) {
                    fingerprintStore.logger.logDefault(e)
                }

                val preferences = authRepository.loadAuthData()
                var needsPasscode = true

                // Any one of these skips the lock: an exempt or reset-passcode screen, the lock
                // turned off in the stored auth data, a lock already active in the coordinator, a
                // refresh in progress, or an open support flow.
                if (activity is ExemptActivity || !preferences.isOnLaunchLockEnabled || PasscodeBiometricsCoordinatorActivity.launchLockActive || authRepository.isRefreshing || SupportFlowState.isSupportFlowOpen || activity is ResetPasscodeCoordinatorActivity) {
                    needsPasscode = false
                }

                // The refresh flag is cleared whether or not it was set, so it suppresses the lock
                // for only one foreground move.
                authRepository.isRefreshing = false

                if (needsPasscode) {
                    // isLoaded is set before the prompt appears, and the prompt is shown on
                    // dispatcher rather than on the appDispatcher this coroutine runs on.
                    authRepository.isLoaded = true
                    withContext(dispatcher) { showLaunchLock(activity) }
                }

                // Coming back to any screen other than the passcode coordinator ends the
                // support-flow state.
                if (activity !is PasscodeBiometricsCoordinatorActivity) {
                    SupportFlowState.isSupportFlowOpen = false
                }

                // Terms are handled here only when the launch lock is off in the stored auth data.
                if (!preferences.isOnLaunchLockEnabled) {
                    withContext(dispatcher) { handleUnacceptedTerms.showTerms(activity) }
                }
            }
        }
        activeActivityCount++
    }

    /** Puts the launch-lock prompt over [activity]; it cannot be cancelled, and once passed it closes to reveal [activity]. */
    private fun showLaunchLock(activity: Activity) {
        passcodeBiometricsNavigator.showBiometricPrompt(
            activity = activity,
            input = PasscodeBiometricsCoordinatorInput(
                allowCancel = false,
                blockContent = true,
            ),
            activityContext = null,
        )
    }

    override fun onActivityResumed(activity: Activity) {
        // A contact-support screen that resumes while the support-flow flag is set is finished at
        // once.
        if (activity is ContactSupportCoordinatorActivity && SupportFlowState.isSupportFlowOpen) {
            activity.finish()
        }
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
        // The count is decremented before the check, so the check sees the state after this stop,
        // and only the last visible activity's stop brings it to 0.
        activeActivityCount--
        if (activeActivityCount == 0) {
            // Widgets are refreshed only on API level 31 and above, with one update per provider
            // size.
            if (Build.VERSION.SDK_INT >= 31) {
                WidgetUpdater.updateWidgets(activity, SmallWalletWidgetProvider::class.java)
                WidgetUpdater.updateWidgets(activity, MediumWalletWidgetProvider::class.java)
                WidgetUpdater.updateWidgets(activity, LargeWalletWidgetProvider::class.java)
            }
            logger.logWarning("app background: $activity", null)
            // When nothing has focus, a new View built on the activity is used, so the hide call
            // always receives a view to take a window token from.
            val view = activity.getCurrentFocus() ?: View(activity)
            val inputMethodManager = activity.getSystemService("input_method") as? InputMethodManager
            inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)

            // A passcode coordinator that goes to the background during an open support flow is
            // finished, except the reset-passcode coordinator, which is kept.
            if (SupportFlowState.isSupportFlowOpen && activity is PasscodeBiometricsCoordinatorActivity && activity !is ResetPasscodeCoordinatorActivity) {
                activity.finish()
            }
        }
    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
