/*
 * Builds a StickyEvent.ChangeTab for BottomNavigationTab.Wallet and emits it through the
 * fragment's eventHandler. The two branches differ only in subAction, so the tab requested is the
 * same either way.
 */
package app.ewa.main

import com.alleria.eventhandler.api.models.StickyEvent
import com.alleria.ewa.core.impl.coordinator.EwaCoordinatorFragment
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab

// Switches to the wallet tab; variant 0 opens it plainly, any other variant opens direct deposit
internal class WalletTabChangeCoroutine(
    private val fragment: EwaCoordinatorFragment,
    private val variant: Int
) {
    /**
     * This suspends while emitEvent runs, so it has to be called from a coroutine or from another
     * suspend function.
     */
    suspend operator fun invoke() {
        // Only the exact value 0 takes the first branch. Negative values and 1, 2 and so on all
        // pass DirectDeposit as the subAction.
        when (variant) {
            // A null subAction asks for the tab with no extra action.
            0 -> fragment.eventHandler.emitEvent(
                StickyEvent.ChangeTab(
                    tab = BottomNavigationTab.Wallet,
                    subAction = null
                )
            )
            else -> fragment.eventHandler.emitEvent(
                StickyEvent.ChangeTab(
                    tab = BottomNavigationTab.Wallet,
                    subAction = StickyEvent.ChangeTab.SubAction.DirectDeposit
                )
            )
        }
    }
}
