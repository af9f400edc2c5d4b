/*
 * Fills a DestinationState for one of two savings screens, chosen by a private variant that only
 * the public constructors set. The constructor taking the effect first gives variant 0, which
 * opens the amount input screen. The one taking the activity first gives variant 1, which opens
 * the confetti success screen. Each branch casts the effect to the type it expects, so a
 * mismatched effect throws ClassCastException when the lambda runs.
 */
package savings.coordinator

import com.alleria.confettisuccess.impl.ConfettiSuccessFragment
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.wallet.savings.impl.adjust.SavingsInputFragment
import com.alleria.wallet.savings.impl.adjust.SavingsInputInput
import com.alleria.wallet.savings.impl.coordinator.SavingsCoordinatorActivity
import app.navigation.fragments.DestinationState

/**
 * The primary constructor is private, so the argument order of the public constructors is the only
 * way to choose the branch.
 */
class SavingsFragmentNavigation private constructor(
    private val variant: Int,
    private val effect: ActionState2,
    private val activity: SavingsCoordinatorActivity,
) : (DestinationState) -> Unit {

    constructor(effect: ActionState2, activity: SavingsCoordinatorActivity) : this(0, effect, activity)

    constructor(activity: SavingsCoordinatorActivity, effect: ActionState2) : this(1, effect, activity)

    override fun invoke(destination: DestinationState) {
        when (variant) {
            // Needs the coordinator Activity for the title string lookup.
            0 -> destination.apply {
                clazz = SavingsInputFragment::class.java
                val navigateToInput = effect as NavigateToInput
                // titleRes is turned into text through activity.getString, while the amount,
                // showLater and fund-source resources pass straight from the effect.
                input = SavingsInputInput(navigateToInput.availableAmountInCents, activity.getString(navigateToInput.titleRes), navigateToInput.showLater, navigateToInput.fundSourceIconRes, navigateToInput.fundSourceTextRes)
                // The input screen is presented, whereas the success screen below is pushed.
                config = AnimationType.Present
            }
            else -> destination.apply {
                // Fails fast if the navigator has not been injected yet.
                activity.confettiSuccessNavigator
                clazz = ConfettiSuccessFragment::class.java
                input = (effect as ConfettiEffect).input
                config = AnimationType.Push
            }
        }
    }
}
