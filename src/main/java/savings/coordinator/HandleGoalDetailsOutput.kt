/*
 * Savings event carrying a goal-details UI state, which may be null.
 */
package savings.coordinator

import com.alleria.wallet.savings.impl.goaldetails.GoalDetailsUiState

data class HandleGoalDetailsOutput(val output: GoalDetailsUiState?) : SavingsEvent
