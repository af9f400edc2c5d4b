package com.alleria.wallet.savings.impl.autocontributions

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.StateHolder
import com.alleria.models.api.wallet.savings.SavingsGoal
import com.alleria.wallet.savings.impl.adjust.OutputCreator
import java.time.LocalDate
import app.savings.ContributionFrequency
data class AutoContributionsStateHolder(
    val savingsGoal: SavingsGoal,
    val frequency: ContributionFrequency?,
    val contributionStartDate: LocalDate?,
    val contributionAmountInCents: Int?,
) : StateHolder, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(savingsGoal, flags)
        // Nullable fields get a 1/0 presence flag first. Frequency is stored by enum name, so
        // renaming a constant breaks restoring.
        if (frequency == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeString(frequency.name)
        }
        // No flag here: writeSerializable handles a null date itself.
        dest.writeSerializable(contributionStartDate)
        if (contributionAmountInCents == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(contributionAmountInCents)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutoContributionsStateHolder> =
            OutputCreator(7)
    }
}
