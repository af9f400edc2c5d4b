/*
 * Fills a DestinationState for one of three fragments chosen by an integer kind, copying input and
 * animationType from the matching coordinator effect into input and config. Kind 0 targets card
 * entry, kind 1 the landing screen, and any other value transfer confirmation; only kind 1 sets
 * addToBackStack. Each branch casts destination with a plain as cast, so the caller must pair each
 * kind with its effect type.
 */
package app.valsavex.navigation

import app.navigation.fragments.DestinationState
import com.alleria.wallet.valsavex.impl.cardentry.ValsaVexCardEntryFragment
import com.alleria.wallet.valsavex.impl.landing.ValsaVexLandingFragment
import com.alleria.wallet.valsavex.impl.transfer.confirmation.ValsaVexTransferConfirmationFragment
import kotlin.Function1
// The card-entry effect under the name this lambda gives it.
import app.valsavex.navigation.NavigateToValsaVexCardEntry as ValsaVexCardEntryNavigation

class NavigateToFragmentAction(
    private val destination: CoordinatorEffect,
    private val kind: Int
) : Function1<DestinationState, Unit> {
    override fun invoke(it: DestinationState) {
        when (kind) {
            0 -> {
                // clazz is written before the cast, so a failing cast leaves the state partly
                // filled.
                it.clazz = ValsaVexCardEntryFragment::class.java
                // Kind 0 expects ValsaVexCardEntryNavigation; its animationType becomes the builder
                // config.
                val navigation = destination as ValsaVexCardEntryNavigation
                it.input = navigation.input
                it.config = navigation.animationType
            }
            1 -> {
                it.clazz = ValsaVexLandingFragment::class.java
                it.addToBackStack = true
                // Throws ClassCastException when destination is not NavigateToValsaVexLanding.
                val navigation = destination as NavigateToValsaVexLanding
                it.input = navigation.input
                it.config = navigation.animationType
            }
            else -> {
                // Every kind other than 0 or 1, negatives included, lands here.
                it.clazz = ValsaVexTransferConfirmationFragment::class.java
                val navigation = destination as NavigateToValsaVexTransferConfirmation
                it.input = navigation.input
                it.config = navigation.animationType
            }
        }
    }

}
