/*
 * Carries the card account and savings goal into the landing screen and parcels both in that
 * order. Reading them back is left to OutputCreator built with 19, which must read in the same
 * order.
 */
package com.alleria.wallet.savings.impl.landing

import android.os.Parcel
import app.coordinator.ScreenInput
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.savings.SavingsGoal
import com.alleria.wallet.savings.impl.adjust.OutputCreator

data class SavingsLandingInput(
    val cardAccount: CardAccount,
    val savingsGoal: SavingsGoal
) : ScreenInput {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(cardAccount, flags)
        dest.writeParcelable(savingsGoal, flags)
    }

    /**
     * Parcelable helpers
     */
    override fun describeContents(): Int = 0
    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<SavingsLandingInput> = OutputCreator(19)
    }
}
