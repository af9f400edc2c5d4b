/*
 * Immutable screen state holding just the goal. The fragment compares it by data-class equality
 * before emitting a refresh.
 */
package com.alleria.wallet.savings.impl.edit

import app.coordinator.ViewState
import com.alleria.models.api.wallet.savings.SavingsGoal

data class SavingsEditViewState(
    val savingsGoal: SavingsGoal,
) : ViewState
