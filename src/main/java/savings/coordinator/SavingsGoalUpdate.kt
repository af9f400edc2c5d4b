package savings.coordinator

import com.alleria.models.api.wallet.savings.SavingsGoal
import com.alleria.wallet.savings.impl.coordinator.SavingsCoordinatorStateHolder
import com.alleria.wallet.savings.impl.goaldetails.GoalDetailsStateHolder

class SavingsGoalUpdate(private val savingsGoal: SavingsGoal, private val variant: Int) : (Any) -> Any {
        /**
         * Variant 0 copies a SavingsCoordinatorStateHolder with the new goal. Variant 1 and every
         * other value copy a GoalDetailsStateHolder, passing the goal as its first constructor
         * parameter. A state of the wrong type throws ClassCastException.
         */
        override fun invoke(oldState: Any): Any = when (variant) {
            0 -> (oldState as SavingsCoordinatorStateHolder).copy(
                savingsGoal = savingsGoal
            )
            1 -> (oldState as GoalDetailsStateHolder).copy(savingsGoal)
            else -> (oldState as GoalDetailsStateHolder).copy(savingsGoal)
        }
    }
