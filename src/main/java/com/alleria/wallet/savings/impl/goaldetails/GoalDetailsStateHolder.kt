/*
 * Parcelable record of the screen's goal, onboarding flag and back-button flag. It holds the same
 * fields as GoalDetailsInput.
 */
package com.alleria.wallet.savings.impl.goaldetails

import com.alleria.models.api.wallet.savings.SavingsGoal
import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize

@Parcelize
data class GoalDetailsStateHolder(
    val savingsGoal: SavingsGoal?,
    val forOnboarding: Boolean,
    val showBack: Boolean
) : StateHolder
