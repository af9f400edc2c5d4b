/*
 * Fills a ScreenState to open one of three coordinator activities chosen by kind. Each one is
 * shown with the Present animation and owned by the source activity context. Kind 0 opens ATM
 * limits, kind 1 opens add or update card, and any other value opens wallet requirements.
 */
package wallet.navigation

import app.activity.ActivityContext
import app.navigation.fragments.ScreenState
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.navigation.api.state.NoInput
import com.alleria.wallet.atm.impl.limits.coordinator.AtmLimitsCoordinatorActivity
import com.alleria.wallet.card.impl.addupdatecard.coordinator.AddUpdateCardCoordinatorActivity
import com.alleria.wallet.onboarding.impl.signup.walletrequirements.coordinator.WalletRequirementsCoordinatorActivity

class NavigateToCoordinatorAction(
    private val source: ActivityContext,
    private val kind: Int
) : Function1<ScreenState, Unit> {

    override fun invoke(state: ScreenState) = when (kind) {
        // Kind 0 sets no input, so the state keeps whatever input it already held.
        0 -> {
            state.setDestinationCoordinator(AtmLimitsCoordinatorActivity::class.java)
            state.setOwner(source)
            state.setAnimationType(AnimationType.Present)
        }
        // The setter order differs between branches but has no effect, since each helper below
        // only assigns its own field.
        1 -> {
            state.setDestinationCoordinator(AddUpdateCardCoordinatorActivity::class.java)
            state.setInput(NoInput)
            state.setAnimationType(AnimationType.Present)
            state.setOwner(source)
        }
        else -> {
            state.setDestinationCoordinator(WalletRequirementsCoordinatorActivity::class.java)
            state.setInput(NoInput)
            state.setOwner(source)
            state.setAnimationType(AnimationType.Present)
        }
    }
}

// ScreenState's fields, under the setter names the branches above call.
private fun ScreenState.setDestinationCoordinator(coordinator: Class<*>) { destination = coordinator }
private fun ScreenState.setOwner(source: ActivityContext) { owner = source }
/**
 * The animation type is stored in the config field.
 */
private fun ScreenState.setAnimationType(type: AnimationType) { config = type }
private fun ScreenState.setInput(screenInput: app.coordinator.ScreenInput) { input = screenInput }
