/*
 * Fills a DestinationState for one of five savings screens selected by variant: 0 opens landing, 1
 * goal edit, 2 goal details, 3 auto-contributions, and any other value confirmation. Each branch
 * casts effect to the matching coordinator effect, so the caller must pair a variant with the
 * right effect type or invoke throws ClassCastException. Every branch sets the fragment class and
 * input, and either copies the animation from the effect or fixes it.
 */
package savings.coordinator

import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.wallet.savings.impl.adjust.SavingsConfirmationFragment
import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsFragment
import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsInput
import com.alleria.wallet.savings.impl.edit.SavingsEditFragment
import com.alleria.wallet.savings.impl.edit.SavingsEditInput
import com.alleria.wallet.savings.impl.goaldetails.GoalDetailsFragment
import com.alleria.wallet.savings.impl.goaldetails.GoalDetailsInput
import com.alleria.wallet.savings.impl.landing.SavingsLandingFragment
import app.navigation.fragments.DestinationState
// The coordinator's effects (SavingsCoordinatorEffects.kt) under the names this lambda gives them.
import savings.coordinator.OpenLanding as LandingOutput
import savings.coordinator.EditGoal as SavingsEditEffect
import savings.coordinator.NavigateToGoalDetails as GoalDetailsEffect
import savings.coordinator.NavigateToAutoContributions as AutoContributionsEffect
import savings.coordinator.NavigateToConfirmation as ConfirmationEffect

/**
 * variant is not range-checked, so values below 0 or above 3 all fall through to the confirmation
 * branch.
 */
class SavingsNavigation(private val effect: ActionState2, private val variant: Int) : (DestinationState) -> Unit {
    override fun invoke(destination: DestinationState) {
        when (variant) {
            0 -> destination.apply {
                clazz = SavingsLandingFragment::class.java
                // Only the landing branch marks the destination cancellable, and the other
                // branches leave cancellable untouched.
                cancellable = true
                val landing = effect as LandingOutput
                input = landing.input
                // Landing, goal details and auto-contributions take their animation from the
                // effect, while edit uses Present and confirmation uses Push.
                config = landing.animationType
            }
            1 -> destination.apply {
                clazz = SavingsEditFragment::class.java
                config = AnimationType.Present
                // The edit screen receives only the goal taken from the effect.
                input = SavingsEditInput((effect as SavingsEditEffect).savingsGoal)
            }
            2 -> destination.apply {
                clazz = GoalDetailsFragment::class.java
                val goalDetails = effect as GoalDetailsEffect
                config = goalDetails.animationType
                // The three values are passed positionally, so their order must match
                // GoalDetailsInput's constructor.
                input = GoalDetailsInput(
                    goalDetails.forOnboarding,
                    goalDetails.savingsGoal,
                    goalDetails.showBack
                )
            }
            3 -> destination.apply {
                clazz = AutoContributionsFragment::class.java
                val autoContributions = effect as AutoContributionsEffect
                config = autoContributions.animationType
                // The goal and showBack are passed positionally, so their order must match
                // AutoContributionsInput's constructor.
                input = AutoContributionsInput(
                    autoContributions.savingsGoal,
                    autoContributions.showBack
                )
            }
            else -> destination.apply {
                clazz = SavingsConfirmationFragment::class.java
                // The confirmation effect already carries a ready-made input, which is passed
                // through unchanged.
                input = (effect as ConfirmationEffect).input
                config = AnimationType.Push
            }
        }
    }
}
