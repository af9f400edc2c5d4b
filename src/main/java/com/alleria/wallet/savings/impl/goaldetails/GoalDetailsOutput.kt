/*
 * Results the goal details screen sends back, which also extend GoalDetailsUiState. Finish carries
 * the saved goal and an optional toast message resource id.
 */
package com.alleria.wallet.savings.impl.goaldetails

import com.alleria.models.api.wallet.savings.SavingsGoal
import kotlinx.parcelize.Parcelize

sealed interface GoalDetailsOutput : GoalDetailsUiState {
    @Parcelize
    data class Finish(val savingsGoal: SavingsGoal, val toastMessageRes: Int?) :
        GoalDetailsOutput

    @Parcelize
    data object BackClicked : GoalDetailsOutput

    @Parcelize
    data object CloseClicked : GoalDetailsOutput
}
