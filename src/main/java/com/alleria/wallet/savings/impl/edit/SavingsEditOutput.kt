/*
 * The three click events the edit screen reports. Only EditGoalClicked carries data, the goal
 * shown, and every output is also a SavingsEditUiState.
 */
package com.alleria.wallet.savings.impl.edit

import com.alleria.models.api.wallet.savings.SavingsGoal
import kotlinx.parcelize.Parcelize

sealed interface SavingsEditOutput : SavingsEditUiState {

    @Parcelize
    data object AutoContributionClicked : SavingsEditOutput

    @Parcelize
    data object CloseClicked : SavingsEditOutput

    @Parcelize
    data class EditGoalClicked(
        val savingsGoal: SavingsGoal,
    ) : SavingsEditOutput
}
