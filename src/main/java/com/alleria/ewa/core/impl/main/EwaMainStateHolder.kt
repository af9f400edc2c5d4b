package com.alleria.ewa.core.impl.main

import android.os.Parcelable
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.ewa.QualificationsInfo
import app.coordinator.StateHolder
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * Every constructor property is written to the Parcel, so any added field needs a type Parcelize
 * supports. The two List<Parcelable> fields keep each element's concrete class. Data-class
 * equality compares every field, including list contents.
 */
@Parcelize
data class EwaMainStateHolder(
    val trackingList: List<TrackingModel>,
    val isUsingBackupBalance: Boolean,
    val useTimeAndAttendanceForPay: Boolean,
    val ewaType: String,
    val isQualified: Boolean,
    val headerElement: EwaMainDetails?,
    val orgName: String?,
    val availableToday: Double,
    val availableInPayPeriod: Double,
    val amountOwed: BigDecimal,
    val isDailyEarningsEnabled: Boolean,
    val isRemittanceFileAutoConfirmationEnabled: Boolean,
    val transactionHistory: List<Parcelable>,
    val balanceRequirements: List<Parcelable>,
    val nextPayDay: String,
    val prevPayDay: String,
    val prevPayrollDeadline: String,
    val nextPayrollDeadline: String,
    val contentControlMode: Int,
    val totalOutstandingAmount: Int,
    val cardAccount: CardAccount?,
    val hasUnverifiedBesidesBackupBalanceLimitReached: Boolean,
    val isBackupBalanceLimitReachedOnlyUnverified: Boolean
) : StateHolder {

    /** Takes the pay dates, payroll deadlines and requirements of [balanceInfo]; a missing date is "". */
    fun withBalanceInfo(balanceInfo: QualificationsInfo.BalanceInfo): EwaMainStateHolder = copy(
        nextPayDay = balanceInfo.nextPayDay.orEmpty(),
        prevPayDay = balanceInfo.prevPayDay.orEmpty(),
        prevPayrollDeadline = balanceInfo.prevPayrollDeadline.orEmpty(),
        nextPayrollDeadline = balanceInfo.nextPayrollDeadline.orEmpty(),
        balanceRequirements = balanceInfo.requirements
    )
}
