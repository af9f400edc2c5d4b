/*
 * Lists the results the confirmation screen can send. Back and close carry no data, while Continue
 * carries the amount, the goal and a card account that may be null.
 */
package com.alleria.wallet.savings.impl.adjust

import android.os.Parcelable
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.savings.SavingsGoal
import kotlinx.parcelize.Parcelize

sealed interface SavingsConfirmationOutput : AdjustOutput {
    @Parcelize
    data object BackClicked : SavingsConfirmationOutput, Parcelable

    @Parcelize
    data object CloseClicked : SavingsConfirmationOutput, Parcelable

    @Parcelize
    data class Continue(
        val amountInCents: Int,
        val savingsGoal: SavingsGoal,
        val cardAccount: CardAccount?,
    ) : SavingsConfirmationOutput, Parcelable
}
