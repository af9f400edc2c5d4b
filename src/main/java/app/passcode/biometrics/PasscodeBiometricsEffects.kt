package app.passcode.biometrics

import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput

/** Shows the passcode entry screen with [passcodeInput]. */
data class NavigateToPasscodeEntry(val passcodeInput: PasscodeEntryInput) : PasscodeBiometricsEvent

/** The check passed: the caller gets Success with [passcode]. */
data class SendSuccessOutput(val passcode: String) : PasscodeBiometricsEvent

/** The check passed on app launch with a deep link: the link opens. */
data class LaunchDeeplink(val deepLinkUri: String) : PasscodeBiometricsEvent

/** The check passed on app launch: the home screen opens. */
data object HomeNavigationEffect : PasscodeBiometricsEvent

/** The flow closes without a result. */
data object FinishEffect : PasscodeBiometricsEvent

/** The passcode check failed: the passcode entry screen opens again with [passcodeEntryInput]. */
data class ShowErrorDialogAndNavigateToPasscodeEntry(val passcodeEntryInput: PasscodeEntryInput) : PasscodeBiometricsEvent
