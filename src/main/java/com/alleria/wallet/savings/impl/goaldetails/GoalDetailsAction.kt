package com.alleria.wallet.savings.impl.goaldetails

/** Something the user does on the goal details screen, handled by its view model. */
interface GoalDetailsAction
