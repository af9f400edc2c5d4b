package com.alleria.wallet.savings.impl.autocontributions

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.alleria.models.api.wallet.savings.SavingsGoal
import com.alleria.wallet.savings.impl.adjust.OutputCreator

data class Finish(
    val updatedSavingsGoal: SavingsGoal,
    @StringRes val successToastRes: Int,
) : AutoContributionsOutput, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The goal is written before the toast string resource id; the creator must read them in
        // this order.
        parcel.writeParcelable(updatedSavingsGoal, flags)
        parcel.writeInt(successToastRes)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Finish> = OutputCreator(6)
    }
}
