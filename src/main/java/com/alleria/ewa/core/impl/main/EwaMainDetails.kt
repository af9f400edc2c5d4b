/*
 * Holds a cell's balance figures, pay-period dates, limit flags and qualification counts, plus an
 * optional qualifications click callback. writeToParcel flattens everything field by field for the
 * CREATOR. equals and hashCode take in every field, the callback included.
 */
package com.alleria.ewa.core.impl.main

import android.os.Parcel
import android.os.Parcelable
import com.alleria.account.statements.impl.list.MultiTypeParcelCreator
import java.io.Serializable
import java.time.LocalDate

class EwaMainDetails(
    val availableToday: Double,
    val amountOwed: String,
    val outstandingAmount: String,
    val ewaType: String,
    val deductionOn: LocalDate?,
    val nextPayDay: LocalDate?,
    val prevPayDay: LocalDate?,
    val payPeriodStartDate: LocalDate?,
    val payPeriodEndDate: LocalDate?,
    val isDailyLimitReached: Boolean,
    val isPeriodLimitReached: Boolean,
    val isBackupBalanceLimitReached: Boolean,
    val isMoreHoursNeeded: Boolean,
    val isRemittanceFileAutoConfirmationEnabled: Boolean,
    val qualificationsMet: Int,
    val qualificationsTotal: Int,
    val onQualificationsClicked: (() -> Unit)?
) : EwaCellElement() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EwaMainDetails> = MultiTypeParcelCreator(13) as Parcelable.Creator<EwaMainDetails>
    }

    override fun describeContents(): Int = 0

    /**
     * Writes all seventeen fields in constructor order. A Parcel carries no field names, so the
     * reader has to consume them in this same order and with the same types.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeDouble(availableToday)
        writeString(amountOwed)
        writeString(outstandingAmount)
        writeString(ewaType)
        // Each date goes through writeSerializable, which also accepts null, so a missing date
        // comes back as null.
        writeSerializable(deductionOn)
        writeSerializable(nextPayDay)
        writeSerializable(prevPayDay)
        writeSerializable(payPeriodStartDate)
        writeSerializable(payPeriodEndDate)
        // The five flags are written as the ints 1 or 0, so the reader must turn each back into a
        // Boolean, for example with readInt() != 0.
        writeInt(if (isDailyLimitReached) 1 else 0)
        writeInt(if (isPeriodLimitReached) 1 else 0)
        writeInt(if (isBackupBalanceLimitReached) 1 else 0)
        writeInt(if (isMoreHoursNeeded) 1 else 0)
        writeInt(if (isRemittanceFileAutoConfirmationEnabled) 1 else 0)
        writeInt(qualificationsMet)
        writeInt(qualificationsTotal)
        // The click callback goes along only where it is Serializable; a lambda that is not (or
        // is missing) is written as null, and the cell read back has no click.
        writeSerializable(onQualificationsClicked as? Serializable)
    }

    /**
     * Any other type falls through to super.equals. The callback is compared with its own equals,
     * so two cells with the same data but different callback objects may be unequal.
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is EwaMainDetails -> availableToday == other.availableToday &&
            amountOwed == other.amountOwed &&
            outstandingAmount == other.outstandingAmount &&
            ewaType == other.ewaType &&
            deductionOn == other.deductionOn &&
            nextPayDay == other.nextPayDay &&
            prevPayDay == other.prevPayDay &&
            payPeriodStartDate == other.payPeriodStartDate &&
            payPeriodEndDate == other.payPeriodEndDate &&
            isDailyLimitReached == other.isDailyLimitReached &&
            isPeriodLimitReached == other.isPeriodLimitReached &&
            isBackupBalanceLimitReached == other.isBackupBalanceLimitReached &&
            isMoreHoursNeeded == other.isMoreHoursNeeded &&
            isRemittanceFileAutoConfirmationEnabled == other.isRemittanceFileAutoConfirmationEnabled &&
            qualificationsMet == other.qualificationsMet &&
            qualificationsTotal == other.qualificationsTotal &&
            onQualificationsClicked == other.onQualificationsClicked
        else -> super.equals(other)
    }

    /**
     * Folds each field in with 31 * result, in the same order as equals. Null dates and a null
     * callback add 0, and the two counts add their raw int values.
     */
    override fun hashCode(): Int {
        var result = availableToday.hashCode()
        result = 31 * result + amountOwed.hashCode()
        result = 31 * result + outstandingAmount.hashCode()
        result = 31 * result + ewaType.hashCode()
        result = 31 * result + (deductionOn?.hashCode() ?: 0)
        result = 31 * result + (nextPayDay?.hashCode() ?: 0)
        result = 31 * result + (prevPayDay?.hashCode() ?: 0)
        result = 31 * result + (payPeriodStartDate?.hashCode() ?: 0)
        result = 31 * result + (payPeriodEndDate?.hashCode() ?: 0)
        result = 31 * result + isDailyLimitReached.hashCode()
        result = 31 * result + isPeriodLimitReached.hashCode()
        result = 31 * result + isBackupBalanceLimitReached.hashCode()
        result = 31 * result + isMoreHoursNeeded.hashCode()
        result = 31 * result + isRemittanceFileAutoConfirmationEnabled.hashCode()
        result = 31 * result + qualificationsMet
        result = 31 * result + qualificationsTotal
        result = 31 * result + (onQualificationsClicked?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Header(availableToday=$availableToday, amountOwed=$amountOwed, outstandingAmount=$outstandingAmount, ewaType=$ewaType, deductionOn=$deductionOn, nextPayDay=$nextPayDay, prevPayDay=$prevPayDay, payPeriodStartDate=$payPeriodStartDate, payPeriodEndDate=$payPeriodEndDate, isDailyLimitReached=$isDailyLimitReached, isPeriodLimitReached=$isPeriodLimitReached, isBackupBalanceLimitReached=$isBackupBalanceLimitReached, isMoreHoursNeeded=$isMoreHoursNeeded, isRemittanceFileAutoConfirmationEnabled=$isRemittanceFileAutoConfirmationEnabled, qualificationsMet=$qualificationsMet, qualificationsTotal=$qualificationsTotal, onQualificationsClicked=$onQualificationsClicked)"
    }
}
