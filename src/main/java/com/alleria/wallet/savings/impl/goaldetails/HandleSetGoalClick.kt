/*
 * Action carrying the entered goal amount in cents and an optional date.
 */
package com.alleria.wallet.savings.impl.goaldetails

import java.time.LocalDate

data class HandleSetGoalClick(val goalAmountInCents: Int, val goalDate: LocalDate?) :
    GoalDetailsAction
