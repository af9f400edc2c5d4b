package directdeposit

import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.navigation.launchActivity
import com.alleria.models.api.wallet.CardAccount
import com.alleria.wallet.directdeposit.api.DirectDepositTakeOverInput
import com.alleria.wallet.directdeposit.api.coordinator.DirectDepositCoordinatorInput
import com.alleria.wallet.directdeposit.impl.takeover.DirectDepositTakeoverFragment

/**
 * Entry points into the direct deposit flow: the coordinator activity (started through the
 * caller's result launcher, so its output comes back to the caller) and the takeover screen.
 * [kind] is the binding id the injectors create it with.
 */
class DirectDepositNavigator(private val kind: Int) {

    /** Starts the direct deposit coordinator from the wallet. */
    fun start(
        activity: FragmentActivity,
        cardAccount: CardAccount,
        orgHasAutoEmail: Boolean,
        isSimplifiedFlowForSubmissionOnly: Boolean,
        resultLauncher: ActivityResultLauncher<DirectDepositCoordinatorInput>,
    ) {
        activity.launchActivity {
            resultLauncher.launch(
                DirectDepositCoordinatorInput(
                    cardAccount = cardAccount,
                    orgHasAutoEmail = orgHasAutoEmail,
                    isSimplifiedFlowForSubmissionOnly = isSimplifiedFlowForSubmissionOnly,
                    onboardingIncludeDirectDepositSubmission = false,
                ),
            )
        }
    }

    /** Starts the direct deposit coordinator on its form, from the takeover screen. */
    fun navigateToDirectDepositForm(
        activity: FragmentActivity,
        resultLauncher: ActivityResultLauncher<DirectDepositCoordinatorInput>,
        cardAccount: CardAccount,
        isSimplifiedFlowForSubmissionOnly: Boolean,
        orgHasAutoEmail: Boolean,
        onboardingIncludeDirectDepositSubmission: Boolean,
    ) {
        activity.launchActivity {
            resultLauncher.launch(
                DirectDepositCoordinatorInput(
                    cardAccount = cardAccount,
                    orgHasAutoEmail = orgHasAutoEmail,
                    isSimplifiedFlowForSubmissionOnly = isSimplifiedFlowForSubmissionOnly,
                    onboardingIncludeDirectDepositSubmission = onboardingIncludeDirectDepositSubmission,
                ),
            )
        }
    }

    /** The fragment-result key the takeover screen sends its output under. */
    val takeOverKey: String get() = DirectDepositTakeoverFragment.DIRECT_DEPOSIT_TAKE_OVER_KEY

    /** The direct deposit takeover screen for [cardAccount], its input under "input_key". */
    fun createTakeOverFragment(cardAccount: CardAccount): Fragment =
        DirectDepositTakeoverFragment().apply {
            arguments = bundleOf("input_key" to DirectDepositTakeOverInput(cardAccount))
        }
}
