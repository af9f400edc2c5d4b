/*
 * Turns the loaded EWA state into list cells. createBalanceHeader merges the state holder's
 * amounts and dates with the server's requirement list into one EwaMainDetails.
 * createTransactionItems orders the history's EwaTransaction entries by payout date and starts a
 * new month header each time the month changes. Both go through parseDate and parseDateTime, which
 * return null instead of throwing, so an unreadable date leaves a field empty or shows the raw
 * text rather than failing the list.
 */
package content

import android.os.Parcelable
import app.money.formatCents
import app.money.toCents
import com.alleria.ewa.core.api.model.SectionHeader
import com.alleria.ewa.core.api.model.Transaction
import com.alleria.ewa.core.impl.main.EwaCellElement
import com.alleria.ewa.core.impl.main.EwaMainDetails
import com.alleria.ewa.core.impl.main.EwaMainStateHolder
import com.alleria.ewa.core.impl.main.EwaMainTransactionItem
import com.alleria.models.api.ewa.EwaTransaction
import com.alleria.models.api.ewa.QualificationsInfo
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Builds the cells of the EWA main list: the balance header from the loaded state and the
 * qualifications, and the transaction rows grouped under a month header.
 */
class ContentItemsFactory {

    /**
     * metRequirements and totalRequirements are passed straight through; they are not counted from
     * qualificationsInfo here.
     */
    fun createBalanceHeader(
        holder: EwaMainStateHolder,
        qualificationsInfo: QualificationsInfo,
        metRequirements: Int,
        totalRequirements: Int,
        onRequirementsClick: (() -> Unit)?
    ): EwaMainDetails {
        // With an empty requirement list, any() is false for every name, so all four limit flags
        // come out false.
        val requirements = qualificationsInfo.balance.requirements
        // A requirement counts as reached when the server lists it and it is not verified.
        fun reached(name: String) = requirements.any { it.name == name && !it.verified }
        // Only EwaTransaction entries with an outstanding amount add their paybackAmount; other
        // Parcelables in the history are skipped, and an empty match sums to zero.
        val outstanding = holder.transactionHistory.filterIsInstance<EwaTransaction>()
            .filter { it.hasOutstandingAmount }
            .sumOf { it.paybackAmount }
        // The pay period start and end reuse prevPayDay and nextPayDay, so the period always
        // matches the two paydays shown.
        return EwaMainDetails(
            availableToday = holder.availableToday,
            amountOwed = holder.amountOwed.toCents().formatCents(),
            outstandingAmount = outstanding.formatCents(),
            ewaType = holder.ewaType,
            deductionOn = parseDate(holder.nextPayrollDeadline),
            nextPayDay = parseDate(holder.nextPayDay),
            prevPayDay = parseDate(holder.prevPayDay),
            payPeriodStartDate = parseDate(holder.prevPayDay),
            payPeriodEndDate = parseDate(holder.nextPayDay),
            isDailyLimitReached = reached("daily_max_reached"),
            isPeriodLimitReached = reached("period_max_reached"),
            isBackupBalanceLimitReached = reached("backup_balance_limit_reached"),
            isMoreHoursNeeded = reached("time_and_attendance"),
            isRemittanceFileAutoConfirmationEnabled = holder.isRemittanceFileAutoConfirmationEnabled,
            qualificationsMet = metRequirements,
            qualificationsTotal = totalRequirements,
            onQualificationsClicked = onRequirementsClick
        )
    }

    /**
     * One month header per payout month, newest first, each followed by that month's transactions.
     * [isBackupBalance] is taken in the call's shape; the rows are the same on either balance.
     */
    fun createTransactionItems(history: List<Parcelable>, isBackupBalance: Boolean): List<EwaCellElement> {
        // compareValues ranks null below any date, so descending order puts transactions with
        // unparseable payout dates last; the sort is stable, so those keep their history order.
        val transactions = history.filterIsInstance<EwaTransaction>()
            .sortedByDescending { parseDateTime(it.payoutDate) }
        val cells = ArrayList<EwaCellElement>()
        // Starting at null means the first transaction always gets a header, even when its month
        // is the empty string.
        var currentMonth: String? = null
        for (transaction in transactions) {
            val date = parseDateTime(transaction.payoutDate)
            // Unparseable dates share the month "", and since they sort last they collect under
            // one empty header. Example in an English locale: "2025-03-05T10:00Z", "2025-03-01"
            // and "bad" give "March 2025", two rows, then "", then a row for "bad".
            val month = date?.format(MONTH_FORMAT) ?: ""
            // Sorting by date keeps each month's transactions adjacent, so each month gets exactly
            // one header.
            if (month != currentMonth) {
                cells.add(EwaMainTransactionItem(SectionHeader(month)))
                currentMonth = month
            }
            // Without a parsed date the row shows the payout date string as received.
            val formattedDate = date?.format(DAY_FORMAT) ?: transaction.payoutDate
            cells.add(EwaMainTransactionItem(Transaction(formattedDate, transaction)))
        }
        return cells
    }

    /**
     * Only the first ten characters are parsed, so "2025-03-05T10:00:00Z" reads as 2025-03-05;
     * null, blank or any parse error gives null.
     */
    private fun parseDate(value: String?): LocalDate? =
        if (value.isNullOrBlank()) null
        else try {
            LocalDate.parse(value.take(10))
        } catch (e: Exception) {
            null
        }

    /**
     * A full offset date-time keeps the calendar date of its own offset, not the device's zone;
     * anything else falls back to the date prefix.
     */
    private fun parseDateTime(value: String): LocalDate? =
        try {
            OffsetDateTime.parse(value).toLocalDate()
        } catch (e: Exception) {
            parseDate(value)
        }

    private companion object {
        /**
         * Locale.getDefault() is read once, when the companion is first used, so a later locale
         * change does not alter these formats.
         */
        val MONTH_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault())
        val DAY_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM d", Locale.getDefault())
    }
}
