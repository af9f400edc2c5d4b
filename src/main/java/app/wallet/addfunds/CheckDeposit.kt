/*
 * Defines the check deposit option. It pairs a primary block showing limit as the per-transaction
 * maximum with a secondary block that has no title.
 */
package app.wallet.addfunds

import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetOutput
import com.alleria.wallet.managefunds.impl.R

/**
 * No analyticsStreamViewKey is passed, so the default declared by AddFundsOption applies.
 */
data class CheckDeposit(
    val limit: String,
) : AddFundsOption(
  category = AddFundsBottomSheetOutput.CheckDepositClicked,
  titleRes = R.drawable.fc_check_capture_line,
  primaryButton = SheetBlock(
    title = StringOrResValue.ResValue(R.string.from_another_bank_or_app),
    subtitle = StringOrResValue.ResValue(R.string.max_per_transaction_detailed, arrayOf(limit)),
  ),
  secondaryButton = SheetBlock(
    title = null,
    subtitle = StringOrResValue.ResValue(R.string.cash_deposit_to_branch_secondary_text),
  ),
)
