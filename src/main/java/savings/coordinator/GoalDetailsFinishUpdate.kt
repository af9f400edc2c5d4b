/*
 * Reducer for the savings coordinator state that stores the goal carried by a finished
 * goal-details output.
 */
package savings.coordinator

import com.alleria.wallet.savings.impl.coordinator.SavingsCoordinatorStateHolder
import com.alleria.wallet.savings.impl.goaldetails.GoalDetailsOutput

class GoalDetailsFinishUpdate(private val output: GoalDetailsOutput, private val variant: Int) : (SavingsCoordinatorStateHolder) -> SavingsCoordinatorStateHolder {
        /**
         * Variant 0 only replaces the goal, and any other variant also clears isOnboarding. Both
         * branches cast output to GoalDetailsOutput.Finish, so any other output subtype throws
         * ClassCastException.
         */
        override fun invoke(state: SavingsCoordinatorStateHolder) = when (variant) {
            0 -> state.copy(
                savingsGoal = (output as GoalDetailsOutput.Finish).savingsGoal
            )
            else -> state.copy(
                isOnboarding = false,
                savingsGoal = (output as GoalDetailsOutput.Finish).savingsGoal
            )
        }
    }
