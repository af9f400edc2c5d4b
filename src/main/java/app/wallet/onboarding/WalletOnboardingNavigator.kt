package app.wallet.onboarding

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import app.navigation.launchActivity
import app.wallet.onboarding.api.OnboardingNavigator
import com.alleria.wallet.onboarding.api.signup.coordinator.WalletOnboardingCoordinatorInput

class WalletOnboardingNavigator : OnboardingNavigator {

    /**
     * The outcome of onboarding arrives through resultLauncher's callback, not from this method.
     */
    override fun launchOnboarding(
        fragmentActivity: FragmentActivity,
        resultLauncher: ActivityResultLauncher<WalletOnboardingCoordinatorInput>,
        input: WalletOnboardingCoordinatorInput,
        ) {
        fragmentActivity.launchActivity {
            resultLauncher.launch(input)
        }
    }
}
