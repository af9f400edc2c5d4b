/*
 * Models the two confirmation requests, cash out and contribute. Each carries an amount in cents
 * and a savings goal id, and passes its message resource to the base constructor. The abstract
 * index and title let callers read those two values without checking the subtype.
 */
package com.alleria.wallet.savings.impl.adjust

import android.os.Parcelable
import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

sealed class SavingsConfirmationInput(val message: Int) : ScreenInput {
    abstract val index: Int
    abstract val title: String

    // The constructor argument is the string resource of the confirmation message.
    @Parcelize
    data class CashOut(
        val amountInCents: Int,
        val savingsGoalId: String,
    ) : SavingsConfirmationInput(2131886472), Parcelable {
        /**
         * index simply returns the amount, so CashOut(500, "g1") has index 500 and title "g1".
         */
        override val index: Int
            get() = amountInCents
        override val title: String
            get() = savingsGoalId
    }

    @Parcelize
    data class Contribute(
        val amountInCents: Int,
        val savingsGoalId: String,
    ) : SavingsConfirmationInput(2131886595), Parcelable {
        override val index: Int
            get() = amountInCents
        override val title: String
            get() = savingsGoalId
    }
}
