package savings.coordinator

import com.alleria.wallet.savings.impl.goaldetails.GoalDetailsOutput

/**
 * Event wrapping the goal-details result, which may be null.
 */
data class HandleGoalDetailsOutput(val output: GoalDetailsOutput?) : SavingsEvent
