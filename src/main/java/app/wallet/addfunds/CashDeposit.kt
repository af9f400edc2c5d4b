/*
 * Defines the cash deposit option. The primary block shows the per-transaction maximum formatted
 * with limit, and the secondary block has only a subtitle.
 */
package app.wallet.addfunds

import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetOutput
import com.alleria.wallet.managefunds.impl.R

/**
 * The analytics key joins two literals, giving "wallet:walletHome|addFunds:cashDeposit.tap".
 */
data class CashDeposit(
    val limit: String,
) : AddFundsOption(
  category = AddFundsBottomSheetOutput.CashDepositClicked,
  titleRes = R.drawable.add_funds_option_cash_deposit,
  analyticsStreamViewKey = (
      "wallet:walletHome" +
        "|addFunds:cashDeposit.tap"),
  primaryButton = SheetBlock(
    title = StringOrResValue.ResValue(R.string.cash_deposit_to_branch),
    subtitle = StringOrResValue.ResValue(R.string.max_per_transaction_detailed, arrayOf(limit)),
  ),
  secondaryButton = SheetBlock(
    title = null,
    subtitle = StringOrResValue.ResValue(R.string.cash_deposit_to_branch_secondary_text),
  ),
)
