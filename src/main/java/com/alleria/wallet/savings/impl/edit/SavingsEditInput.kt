/*
 * Parcelable start data for the edit screen. Its goal seeds, and later refreshes, the fragment's
 * view state.
 */
package com.alleria.wallet.savings.impl.edit

import app.coordinator.ScreenInput
import com.alleria.models.api.wallet.savings.SavingsGoal
import kotlinx.parcelize.Parcelize

@Parcelize
data class SavingsEditInput(val savingsGoal: SavingsGoal) : ScreenInput
