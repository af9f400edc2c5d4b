package app.wallet.onboarding.api

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.alleria.wallet.onboarding.api.signup.coordinator.WalletOnboardingCoordinatorInput

/** Starts wallet onboarding (the wallet sign-up coordinator) from another flow. */
interface OnboardingNavigator {
    /** Launches the coordinator with [input] through [resultLauncher], which receives its result. */
    fun launchOnboarding(
        fragmentActivity: FragmentActivity,
        resultLauncher: ActivityResultLauncher<WalletOnboardingCoordinatorInput>,
        input: WalletOnboardingCoordinatorInput,
    )
}
