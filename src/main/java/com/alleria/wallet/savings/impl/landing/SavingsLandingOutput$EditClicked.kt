package com.alleria.wallet.savings.impl.landing

import android.os.Parcel
import com.alleria.models.api.wallet.savings.SavingsGoal
import com.alleria.wallet.savings.impl.adjust.OutputCreator

internal data class `SavingsLandingOutput$EditClicked`(
    val savingsGoal: SavingsGoal
) : AccountTypeState {

    /**
     * The goal is the only field. Two instances are equal when their goals are equal.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(savingsGoal, flags)
    }

    override fun toString(): String = "EditClicked(savingsGoal=$savingsGoal)"

    /**
     * Parcelable helpers
     */
    override fun describeContents(): Int = 0
    /**
     * Creator built with 24. It must read the single parcelable that writeToParcel writes.
     */
    companion object {
        @JvmField
        val CREATOR = OutputCreator(24)
    }
}
