package app.wallet.addfunds

import androidx.annotation.StringRes
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetOutput
import com.alleria.wallet.managefunds.impl.R

/**
 * In the superclass call, the named titleRes receives the drawable. titleStringRes, used inside
 * the primary block, is this class's string resource parameter.
 */
data class Ewa(
    @StringRes val titleStringRes: Int,
    val payoutLimit: String,
) : AddFundsOption(
  category = AddFundsBottomSheetOutput.EwaClicked,
  titleRes = R.drawable.fc_money_dollar_circle_line,
  analyticsStreamViewKey = "wallet:walletHome|addFunds:ewa.tap",
  primaryButton = SheetBlock(
    title = StringOrResValue.ResValue(titleStringRes),
    subtitle = StringOrResValue.ResValue(R.string.dynamic_string_key, arrayOf(payoutLimit)),
  ),
  secondaryButton = SheetBlock(
    title = StringOrResValue.ResValue(R.string.add_funds_row_ewa_body_text_1),
    subtitle = StringOrResValue.ResValue(R.string.add_funds_row_ewa_body_text_2),
  ),
)
