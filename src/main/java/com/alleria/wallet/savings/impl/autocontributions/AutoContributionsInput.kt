/*
 * Carries the savings goal and the showBack flag into the screen, writing the goal and then
 * showBack as 1 or 0.
 */
package com.alleria.wallet.savings.impl.autocontributions

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.ScreenInput
import com.alleria.models.api.wallet.savings.SavingsGoal
import com.alleria.wallet.savings.impl.adjust.OutputCreator

data class AutoContributionsInput(
    val savingsGoal: SavingsGoal,
    val showBack: Boolean,
) : ScreenInput, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(savingsGoal, flags)
        parcel.writeInt(if (showBack) 1 else 0)
    }

    companion object {
        /**
         * Android reads this static CREATOR to rebuild the input, so its read order must match
         * writeToParcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AutoContributionsInput> = OutputCreator(3)
    }
}
