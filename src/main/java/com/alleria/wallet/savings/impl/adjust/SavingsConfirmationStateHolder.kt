/*
 * Parcelable confirmation state holding the message resource, amount in cents and goal id.
 */
package com.alleria.wallet.savings.impl.adjust

import android.os.Parcelable
import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize

@Parcelize
data class SavingsConfirmationStateHolder(
    val message: Int,
    val amountInCents: Int,
    val savingsGoalId: String,
) : StateHolder, Parcelable
