package com.alleria.ewa.core.impl.main

import android.os.Parcelable
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.ewa.OrganizationSettings
import com.alleria.models.api.ewa.PayoutLimits
import com.alleria.models.api.ewa.QualificationsInfo
import com.alleria.models.api.ewa.TransactionBalance
import com.alleria.models.api.organizations.Organization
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
    val isBackupBalanceLimitReachedOnlyUnverified: Boolean,
    /** Tracked earnings (amounts) rather than tracked hours; from the organization's settings. */
    val isEarningsBased: Boolean = false,
    /** The last load found backup balances the user can draw on. */
    val isBackupBalanceAvailable: Boolean = false,
) : StateHolder {

    /**
     * Takes the limits (in cents) as the available amounts, the balance owed (in cents) as the
     * amount to pay back, and the unverified balance requirements of [qualificationsInfo].
     */
    fun withBalances(
        payoutLimits: PayoutLimits,
        qualificationsInfo: QualificationsInfo,
        balance: TransactionBalance,
        backupBalances: List<Parcelable>,
    ): EwaMainStateHolder {
        val unverifiedBesidesBackupLimit = qualificationsInfo.balance.requirements
            .any { !it.verified && it.name != "backup_balance_limit_reached" }
        return copy(
            availableToday = payoutLimits.dailyLimit / 100.0,
            availableInPayPeriod = payoutLimits.periodLimit / 100.0,
            amountOwed = BigDecimal(balance.amountOwed).movePointLeft(2),
            totalOutstandingAmount = balance.amountOwed,
            hasUnverifiedBesidesBackupBalanceLimitReached = unverifiedBesidesBackupLimit,
            isBackupBalanceLimitReachedOnlyUnverified =
                qualificationsInfo.hasUnverifiedBackupBalanceLimit() && !unverifiedBesidesBackupLimit,
            isBackupBalanceAvailable = backupBalances.isNotEmpty(),
        )
    }

    /** Takes the organization's name and the settings that shape the tracking section. */
    fun withOrganization(organization: Organization?, settings: OrganizationSettings): EwaMainStateHolder = copy(
        orgName = organization?.name,
        isEarningsBased = settings.periodEarningsForEarnedWages,
        isRemittanceFileAutoConfirmationEnabled = settings.remittanceFileAutoConfirmationEnabled,
    )

    /** Takes the pay dates, payroll deadlines and requirements of [balanceInfo]; a missing date is "". */
    fun withBalanceInfo(balanceInfo: QualificationsInfo.BalanceInfo): EwaMainStateHolder = copy(
        nextPayDay = balanceInfo.nextPayDay.orEmpty(),
        prevPayDay = balanceInfo.prevPayDay.orEmpty(),
        prevPayrollDeadline = balanceInfo.prevPayrollDeadline.orEmpty(),
        nextPayrollDeadline = balanceInfo.nextPayrollDeadline.orEmpty(),
        balanceRequirements = balanceInfo.requirements
    )
}
