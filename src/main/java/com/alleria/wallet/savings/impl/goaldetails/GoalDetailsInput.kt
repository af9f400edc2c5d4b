/*
 * Parcelable arguments for opening the goal details screen. Since savingsGoal is nullable, the
 * screen can be opened without a goal.
 */
package com.alleria.wallet.savings.impl.goaldetails

import com.alleria.models.api.wallet.savings.SavingsGoal
import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Parcelize
data class GoalDetailsInput(
    val forOnboarding: Boolean,
    val savingsGoal: SavingsGoal?,
    val showBack: Boolean
) : ScreenInput
