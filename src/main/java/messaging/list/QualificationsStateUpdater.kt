/*
 * Holds two state transforms used as plain functions. PlaceholderTextCellMapper turns a text cell
 * rendering into a placeholder. QualificationsStateUpdater rebuilds a state holder's details from
 * the holder's own fields plus the requirement flags in a QualificationsInfo.
 */
package messaging.list

import cell.CellRendering
import com.alleria.R
import com.alleria.ewa.core.impl.main.EwaMainDetails
import com.alleria.ewa.core.impl.main.EwaMainStateHolder
import com.alleria.ewa.core.impl.main.EwaMainViewModel
import com.alleria.models.api.ewa.QualificationsInfo
import formatting.formatBalance
import formatting.formatPendingBalance
import java.time.LocalDate
import messageutil.applyAlpha
import messageutil.messageColor
import messaging.MessageItem
import zendesk.ui.android.conversation.textcell.TextCellView

internal class PlaceholderTextCellMapper(
    private val textCellView: TextCellView,
    private val backgroundColor: Int,
    private val textColor: Int,
    private val item: MessageItem,
) : (CellRendering) -> CellRendering {
    /**
     * Keeps the incoming click handler and every state field except the text and colors. Those
     * become a fixed string, the given background, half-transparent text and the position-based
     * status color.
     */
    override fun invoke(textCellRendering: CellRendering): CellRendering {
        val builder = CellRendering.Builder()
        builder.onCellClicked = textCellRendering.onCellClicked
        val state = textCellRendering.state
        builder.state = state
        val text = textCellView.context.getString(R.string.messaging_cell_text)
        builder.state = state.copy(
            text = text,
            backgroundColor = backgroundColor,
            textColor = textColor.applyAlpha(0.5f),
            statusColor = messageColor(item.position, item.direction),
        )
        return CellRendering(builder)
    }
}

internal class QualificationsStateUpdater(
    viewModel: EwaMainViewModel,
    private val qualificationsModel: QualificationsInfo,
    private val contactUsAction: Int,
    private val helpAction: Int,
    private val callback: () -> Unit,
) : (EwaMainStateHolder) -> EwaMainStateHolder {
    /**
     * Only details is replaced: balances are formatted and date strings parsed, so a bad date
     * yields null rather than a failed update. The action ids and callback come from the
     * constructor, not from old, so each update replaces them.
     */
    override fun invoke(old: EwaMainStateHolder): EwaMainStateHolder =
        old.copy(
            details = EwaMainDetails(
                position = old.position,
                balanceAvailable = formatBalance(old.balance),
                payoutPending = formatPendingBalance(old.pendingPayout),
                estimatedPayday = old.estimatedPayday,
                firstEarningsDate = old.firstEarningsDate.parseOrNull(),
                firstExpensesDate = old.firstExpensesDate.parseOrNull(),
                firstTipsDate = old.firstTipsDate.parseOrNull(),
                firstCashRequestDate = old.firstCashRequestDate.parseOrNull(),
                cashCardOrderDate = old.cashCardOrderDate.parseOrNull(),
                dailyLimit = qualificationsModel.balanceInfo.requirements.firstOrNull { it.name == "daily_max_reached" }.let {
                    // dailyLimit ends up true only when the requirement is present and unverified.
                    // Absent gives true here, negated to false; present with verified = false
                    // gives false, negated to true. periodLimit and timeAndAttendance reach the
                    // same rule directly.
                    it == null || it.verified
                }.not(),
                periodLimit = qualificationsModel.balanceInfo.requirements.firstOrNull { it.name == "period_max_reached" }.let {
                    it != null && it.verified.not()
                },
                autoWithdrawal = qualificationsModel.hasUnverifiedBackupBalanceLimit(),
                timeAndAttendance = qualificationsModel.balanceInfo.requirements.firstOrNull { it.name == "time_and_attendance" }.let {
                    it != null && it.verified.not()
                },
                showDashboard = old.showDashboard,
                contactUsAction = contactUsAction,
                helpAction = helpAction,
                callback = callback,
            ),
        )
}

// Dates that are missing or malformed become null.
private fun String?.parseOrNull(): LocalDate? =
    try {
        // Parses ISO yyyy-MM-dd text; a null receiver throws here too and is caught like a
        // malformed string.
        LocalDate.parse(this)
    } catch (e: Throwable) {
        null
    }
