/*
 * No-argument callback that, chosen by an integer kind, either pops the coordinator activity's
 * fragment back stack to a named entry or resets the top confirmation fragment's sliding content.
 */
package app.valsavex.navigation

import app.util.topNonDialogFragment
import com.alleria.wallet.valsavex.impl.coordinator.ValsaVexCoordinatorActivity
import com.alleria.wallet.valsavex.impl.transfer.confirmation.ValsaVexTransferConfirmationFragment
import kotlin.Function0

class FragmentBackStackAction(
    private val activity: ValsaVexCoordinatorActivity,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        // Kind 0 pops to the landing entry and 1 to the monetary input pad entry; any other value
        // resets the confirmation fragment only if it is the top non-dialog fragment, else does
        // nothing.
        when (kind) {
            0 -> {
                // Flag 0 keeps the named entry and removes only what sits above it.
                activity.supportFragmentManager.popBackStack("ValsaVexLandingFragment", 0)
            }
            1 -> {
                // fails fast if the navigator was never injected
                activity.monetaryInputPadNavigator
                activity.supportFragmentManager.popBackStack("MonetaryInputPadFragment", 0)
            }
            else -> {
                (activity.supportFragmentManager.topNonDialogFragment() as? ValsaVexTransferConfirmationFragment)?.resetSlidingContent()
            }
        }
    }
}
