package com.alleria.wallet.savings.impl.goaldetails

/** Hands [uiState] to the coordinator as the screen's output. */
data class Close(val uiState: GoalDetailsOutput) : GoalDetailsEffect

/** Asks the user to confirm removing the goal's target. */
data object ShowRemoveDialog : GoalDetailsEffect
