package fundsmodel

import androidx.annotation.DrawableRes
import app.messaging.TextSource
import app.parcel4.SheetType
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.wallet.managefunds.api.movefunds.MoveFundsBottomSheetOutput
import com.alleria.wallet.managefunds.impl.R
import java.time.ZonedDateTime

/** One row of the move funds bottom sheet. */
sealed interface CardActionState

/**
 * A tappable option: an icon, its title and an optional detail line (a limit, a speed, the
 * withdrawals left). A tap sends [output] and closes the sheet.
 */
abstract class ClickableAddCardAction(
    @DrawableRes val iconId: Int,
    val text: TextSource,
    val extraBody: TextSource?,
    val output: MoveFundsBottomSheetOutput,
) : CardActionState

/**
 * An information card (the account cannot move money, or is restricted): an image, a title, a
 * description and, when there is something to do about it, an action text whose tap sends
 * [onClick]. [titleForStyling] is the part of the title shown emphasised, when there is one.
 */
class DisplayAddCardAction(
    @DrawableRes val iconRes: Int,
    val title: TextSource,
    val titleForStyling: TextSource?,
    val description: TextSource,
    val actionText: TextSource?,
    val onClick: MoveFundsBottomSheetOutput?,
) : CardActionState

/** Find a fee-free ATM nearby. */
open class FindAnAtm : ClickableAddCardAction(
    R.drawable.ic_move_funds_atm,
    StringOrResValue.ResValue(R.string.move_funds_find_atm),
    StringOrResValue.ResValue(R.string.move_funds_find_atm_detail),
    MoveFundsBottomSheetOutput.ZalroTecClicked,
)

/** The ATM row as the sheet lists it. */
object FindAnAtmRow : FindAnAtm()

/** Move money into savings goals. */
object SavingsRow : ClickableAddCardAction(
    R.drawable.ic_move_funds_savings,
    StringOrResValue.ResValue(R.string.move_funds_savings),
    null,
    MoveFundsBottomSheetOutput.SavingsClicked,
)

/** Withdraw cash at a bank teller, with the withdrawals left this week. */
class OtcWithdrawalRow(
    val withdrawalsRemaining: Int,
    val nextReset: ZonedDateTime?,
) : ClickableAddCardAction(
    R.drawable.ic_move_funds_cash,
    StringOrResValue.ResValue(R.string.move_funds_otc_withdrawal),
    StringOrResValue.ResValue(
        R.plurals.otc_withdrawals_remaining,
        listOf(StringOrResValue.StringValue(withdrawalsRemaining.toString())),
        withdrawalsRemaining,
    ),
    MoveFundsBottomSheetOutput.OtcWithdrawalClicked(withdrawalsRemaining, nextReset),
)

/** Send money to a debit card, up to [debitLimit] per transfer. */
class DebitCardRow(val debitLimit: String) : ClickableAddCardAction(
    R.drawable.ic_move_funds_card,
    StringOrResValue.ResValue(R.string.move_funds_debit_card),
    StringOrResValue.ResValue(R.string.move_funds_limit_detail, debitLimit),
    MoveFundsBottomSheetOutput.DebitCardClicked,
)

/** Send money to a bank account by ACH, up to [achLimit], arriving in [achSpeed]. */
class AchRow(val achLimit: String, val achSpeed: String) : ClickableAddCardAction(
    R.drawable.ic_move_funds_bank,
    StringOrResValue.ResValue(R.string.move_funds_ach),
    StringOrResValue.ResValue(R.string.move_funds_ach_detail, achSpeed, achLimit),
    MoveFundsBottomSheetOutput.AchClicked,
)

/** Pay bills from the account. */
object BillPayRow : ClickableAddCardAction(
    R.drawable.ic_move_funds_bill,
    StringOrResValue.ResValue(R.string.move_funds_bill_pay),
    null,
    MoveFundsBottomSheetOutput.BillPayClicked,
)

/**
 * The information card at the end of the sheet. A partially closed account ([isError]) gets the
 * closed-account card whatever its kind; otherwise a standard (restricted) account gets a card
 * naming its organisation ([orgName]), a paycard the offer to upgrade, and a minor's account the
 * note on what it can do.
 */
fun createSheetState(isError: Boolean, sheetType: SheetType, orgName: String?): DisplayAddCardAction =
    if (isError) {
        DisplayAddCardAction(
            R.drawable.img_move_funds_info,
            StringOrResValue.ResValue(R.string.move_funds_closed_title),
            null,
            StringOrResValue.ResValue(R.string.move_funds_closed_body),
            null,
            null,
        )
    } else {
        when (sheetType) {
            SheetType.STANDARD -> DisplayAddCardAction(
                R.drawable.img_move_funds_info,
                StringOrResValue.ResValue(R.string.move_funds_restricted_title, orgName.orEmpty()),
                StringOrResValue.StringValue(orgName.orEmpty()),
                StringOrResValue.ResValue(R.string.move_funds_restricted_body),
                null,
                null,
            )
            SheetType.PAYCARD -> DisplayAddCardAction(
                R.drawable.img_move_funds_info,
                StringOrResValue.ResValue(R.string.move_funds_upgrade_title),
                null,
                StringOrResValue.ResValue(R.string.move_funds_upgrade_body),
                StringOrResValue.ResValue(R.string.move_funds_upgrade_action),
                MoveFundsBottomSheetOutput.AccountUpgradeClicked,
            )
            SheetType.MINOR -> DisplayAddCardAction(
                R.drawable.img_move_funds_info,
                StringOrResValue.ResValue(R.string.move_funds_minor_title),
                null,
                StringOrResValue.ResValue(R.string.move_funds_minor_body),
                null,
                null,
            )
        }
    }
