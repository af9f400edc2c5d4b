package com.alleria.wallet.savings.impl.landing

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.StateHolder
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.savings.SavingsGoal
import com.alleria.wallet.savings.impl.adjust.OutputCreator

/**
 * The savings landing screen's state: the next page of goal transactions to load, the card account
 * the money comes from, and the goal shown.
 */
data class SavingsLandingStateHolder(
    val nextPageNumber: Int,
    val cardAccount: CardAccount,
    val goal: SavingsGoal,
) : StateHolder, Parcelable {

    /** The account and the goal go first, the page last (the order OutputCreator reads). */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(cardAccount, flags)
        dest.writeParcelable(goal, flags)
        dest.writeInt(nextPageNumber)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavingsLandingStateHolder> = OutputCreator(26)
    }
}
