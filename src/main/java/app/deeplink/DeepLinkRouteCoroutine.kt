/*
 * Hands app launch to the passcode and biometric prompt, then closes this activity. It marks auth
 * as loaded and picks the deep link. Once the lifecycle is at least CREATED, it shows a blocking,
 * non-cancellable prompt carrying that link, overrides the transition and finishes.
 */
package app.deeplink

import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStateAtLeast
import com.alleria.applaunch.api.DeepLinkPathJson
import com.alleria.passcodebiometrics.api.PasscodeBiometricsCoordinatorInput

internal suspend fun DeepLinkLaunchActivity.deepLinkRouteCoroutine() {
    authRepository.isLoaded = true
    // A pending link wins over the intent data; with neither, deepLinkUri is null.
    val link = pendingDeepLink ?: intent.dataString?.let(::DeepLinkPathJson)
    lifecycle.withStateAtLeast(state = Lifecycle.State.CREATED) {
        passcodeBiometricsNavigator.showBiometricPrompt(
            activity = this@deepLinkRouteCoroutine,
            input = PasscodeBiometricsCoordinatorInput(
                allowCancel = false,
                blockContent = true,
                showBrandBackground = true,
                fromAppLaunch = true,
                deepLinkUri = link?.uriAsString,
            ),
            // The launcher finishes right after, so nothing waits for the prompt's result.
            activityContext = null,
        )
        // API 34 introduced overrideActivityTransition; older levels use
        // overridePendingTransition.
        if (Build.VERSION.SDK_INT >= 34) {
            overrideActivityTransition(0, 2130772022, 2130772022)
        } else {
            overridePendingTransition(2130772022, 2130772022)
        }
        finish()
    }
}
