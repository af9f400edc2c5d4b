package com.alleria.wallet.savings.impl.goaldetails

import java.time.LocalDate

/** What the goal details screen reports to its view model. */
sealed interface GoalDetailsActions : GoalDetailsAction {
    data object BackClicked : GoalDetailsActions

    data object CloseClicked : GoalDetailsActions

    /** Continue with the entered target; a null amount sets a goal without a target. */
    data class ContinueClicked(val goalAmountInCents: Int?, val goalDate: LocalDate?) : GoalDetailsActions

    /** The remove button of an existing target. */
    data object RemoveClicked : GoalDetailsActions
}
