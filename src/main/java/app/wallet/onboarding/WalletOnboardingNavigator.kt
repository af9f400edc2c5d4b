/*
 * Supplies the wallet onboarding screens and launches: result keys for the account-status and
 * KYC-status fragments, the KYC fragment class, a start of the wallet requirements coordinator,
 * and the onboarding coordinator launch. Launches run inside the launchActivity or
 * startCoordinatorActivity blocks. Results come back through the launchers the caller registered.
 */
package app.wallet.onboarding

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.navigation.launchActivity
import app.navigation.startCoordinatorActivity
import app.wallet.WalletOnboardingNavigatorHolder
import app.wallet.onboarding.api.OnboardingNavigator
import com.alleria.wallet.onboarding.api.signup.coordinator.WalletOnboardingCoordinatorInput
import com.alleria.wallet.onboarding.impl.accountstatus.AccountStatusFragment
import com.alleria.wallet.onboarding.impl.signup.kyc.KycStatusFragment
import com.alleria.wallet.onboarding.impl.signup.walletrequirements.coordinator.WalletRequirementsCoordinatorActivity

class WalletOnboardingNavigator : OnboardingNavigator, WalletOnboardingNavigatorHolder {

    /**
     * This reuses the fragment's own constant, so the key the fragment sends under and the key
     * read here stay the same.
     */
    override val accountStatusResultKey: String = AccountStatusFragment.ACCOUNT_STATUS_KEY

    /** The KYC status screen, and the fragment result key under which it sends its output. */
    val kycStatusFragmentClass: Class<out Fragment> = KycStatusFragment::class.java
    val kycStatusFragmentKey: String = KycStatusFragment.KYC_STATUS_KEY

    /**
     * Starts the wallet requirements coordinator; its WalletRequirementsCoordinatorOutput comes back
     * to [launcher]'s callback.
     */
    fun startWalletRequirements(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
        // The block sets the activity class to start and the launcher whose callback gets its
        // result.
        startCoordinatorActivity(activity) {
            clazz = WalletRequirementsCoordinatorActivity::class.java
            this.launcher = launcher
        }
    }

    override fun launchOnboarding(
        fragmentActivity: FragmentActivity,
        resultLauncher: ActivityResultLauncher<WalletOnboardingCoordinatorInput>,
        input: WalletOnboardingCoordinatorInput,
        ) {
        // The input goes through the launcher's contract, so the coordinator's result returns to
        // the caller's registered callback.
        fragmentActivity.launchActivity {
            resultLauncher.launch(input)
        }
    }
}
