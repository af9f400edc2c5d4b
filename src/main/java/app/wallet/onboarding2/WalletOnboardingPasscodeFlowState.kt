package app.wallet.onboarding2

import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput

/**
 * Shows the passcode entry screen of the wallet onboarding with [input]; the three flags are the
 * ones its back and close buttons were worked out from.
 */
internal data class WalletOnboardingPasscodeFlowState(
    val input: PasscodeEntryInput,
    val canGoBack: Boolean,
    val isRootScreen: Boolean,
    val includeCancelButton: Boolean,
) : NavigationAction
