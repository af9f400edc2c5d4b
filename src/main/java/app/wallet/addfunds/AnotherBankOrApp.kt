/*
 * Defines the bank-or-other-app add-funds option. Its primary block shows a daily maximum, with
 * achLimit as the format argument of the subtitle.
 */
package app.wallet.addfunds

import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetOutput
import com.alleria.wallet.managefunds.impl.R

/**
 * Passes null for analyticsStreamViewKey and supplies no secondary block.
 */
data class AnotherBankOrApp(
    val achLimit: String,
) : AddFundsOption(
  category = AddFundsBottomSheetOutput.BankOrOtherAppClicked,
  titleRes = R.drawable.add_funds_option_bank_or_other_app,
  analyticsStreamViewKey = null,
  primaryButton = SheetBlock(
    title = StringOrResValue.ResValue(R.string.max_per_day_detailed),
    subtitle = StringOrResValue.ResValue(R.string.dynamic_string_key, arrayOf(achLimit)),
  ),
)
