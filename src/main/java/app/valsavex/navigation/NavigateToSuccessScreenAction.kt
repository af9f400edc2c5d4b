/*
 * Fills a DestinationState for a success screen chosen by an integer kind: kind 0 shows
 * GenericSimpleFragment with the card connection effect's input, and any other kind shows
 * ConfettiSuccessFragment with the confetti effect's input. Both branches use Push animation, and
 * only kind 0 adds to the back stack. Each branch first reads the activity's navigator for that
 * screen, then casts destination with a plain as cast, so kind and effect type must match.
 */
package app.valsavex.navigation

import app.navigation.fragments.DestinationState
import com.alleria.confettisuccess.impl.ConfettiSuccessFragment
import com.alleria.generic.impl.GenericSimpleFragment
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.wallet.valsavex.impl.coordinator.ValsaVexCoordinatorActivity
import kotlin.Function1
// The success effects under the names this lambda gives them.
import app.valsavex.navigation.NavigateToValsaVexCardConnectionSuccess as ValsaVexCardConnectionSuccessNavigation
import app.valsavex.navigation.NavigateToConfettiSuccess as ConfettiSuccessNavigation

class NavigateToSuccessScreenAction(
    private val activity: ValsaVexCoordinatorActivity,
    private val destination: CoordinatorEffect,
    private val kind: Int
) : Function1<DestinationState, Unit> {

    override fun invoke(it: DestinationState) {
        when (kind) {
            0 -> {
                // fails fast if the navigator was never injected
                activity.genericNavigator
                it.clazz = GenericSimpleFragment::class.java
                it.addToBackStack = true
                // Unlike NavigateToFragmentAction, the effect's input goes into args rather than
                // input.
                it.args = (destination as ValsaVexCardConnectionSuccessNavigation).input
                it.config = AnimationType.Push
            }
            else -> {
                // fails fast if the navigator was never injected
                activity.confettiSuccessNavigator
                it.clazz = ConfettiSuccessFragment::class.java
                it.args = (destination as ConfettiSuccessNavigation).input
                it.config = AnimationType.Push
            }
        }
    }

}
