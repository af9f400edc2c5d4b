/*
 * Parcelable snapshot of the savings flow: the onboarding and contribute flags, the current goal
 * (null when there is none) and the card account.
 */
package com.alleria.wallet.savings.impl.coordinator

import app.coordinator.StateHolder
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.savings.SavingsGoal
import kotlinx.parcelize.Parcelize

@Parcelize
data class SavingsCoordinatorStateHolder(
    val isOnboarding: Boolean,
    val savingsGoal: SavingsGoal?,
    val isContributeFlow: Boolean,
    val cardAccount: CardAccount,
): StateHolder
