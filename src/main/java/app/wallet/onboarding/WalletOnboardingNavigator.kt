package app.wallet.onboarding

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import app.navigation.launchActivity
import app.wallet.WalletOnboardingNavigatorHolder
import app.wallet.onboarding.api.OnboardingNavigator
import com.alleria.wallet.onboarding.api.signup.coordinator.WalletOnboardingCoordinatorInput
import com.alleria.wallet.onboarding.impl.accountstatus.AccountStatusFragment

class WalletOnboardingNavigator : OnboardingNavigator, WalletOnboardingNavigatorHolder {

    override val accountStatusResultKey: String = AccountStatusFragment.ACCOUNT_STATUS_KEY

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
