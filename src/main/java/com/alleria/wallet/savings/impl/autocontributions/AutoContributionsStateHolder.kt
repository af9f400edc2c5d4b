/*
 * Holds the screen's savable state (goal, frequency, start date and amount) and writes it to a
 * Parcel for restore. Each nullable field except the date gets an int marker: 0 for null, or 1
 * followed by the value, so the reader can tell absence from a value. The start date goes through
 * writeSerializable instead. The static copy replaces a chosen subset of the three editable
 * fields, chosen by bit flags.
 */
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
        if (frequency == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // The enum is stored by name, so renaming a ContributionFrequency constant stops
            // earlier parcels from restoring.
            dest.writeString(frequency.name)
        }
        dest.writeSerializable(contributionStartDate)
        if (contributionAmountInCents == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(contributionAmountInCents)
        }
    }

    /**
     * For example, copy with mask 6 (2 or 4) keeps the holder's amount and frequency and takes
     * only the passed start date; mask 0 takes all three passed values, nulls included.
     */
    companion object {
        /**
         * Rebuilds the holder through OutputCreator(7), whose reads must follow the write order
         * above.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AutoContributionsStateHolder> =
            OutputCreator(7)

        /**
         * The data class copy with default-argument flags, in the form AutoContributionsStateUpdate
         * calls it: amount, frequency, start date, then the flags (2 keeps the amount, 4 the
         * frequency, 8 the start date; the goal is always kept).
         */
        @JvmStatic
        fun copy(
            holder: AutoContributionsStateHolder,
            contributionAmountInCents: Int?,
            frequency: ContributionFrequency?,
            contributionStartDate: LocalDate?,
            mask: Int,
        ): AutoContributionsStateHolder = holder.copy(
            frequency = if (mask and 4 != 0) holder.frequency else frequency,
            contributionStartDate = if (mask and 8 != 0) holder.contributionStartDate else contributionStartDate,
            contributionAmountInCents = if (mask and 2 != 0) holder.contributionAmountInCents else contributionAmountInCents,
        )
    }
}
