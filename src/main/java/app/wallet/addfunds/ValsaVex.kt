/*
 * Defines the ValsaVex add-funds option. Its primary subtitle depends on the row values it is
 * given, and it has no secondary block.
 */
package app.wallet.addfunds

import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetOutput
import com.alleria.wallet.managefunds.impl.R
import com.alleria.wallet.managefunds.api.addfunds.AddFundsRowType.AddFundsItem.ValsaVex.ValsaVexRowValues

data class ValsaVex(
    val valsaVexRowValues: ValsaVexRowValues,
) : AddFundsOption(
  category = AddFundsBottomSheetOutput.ValsaVexClicked,
  titleRes = R.drawable.fc_cards_line,
  analyticsStreamViewKey = "wallet:addFunds|menu:valsaVex.tap",
  primaryButton = SheetBlock(
    title = StringOrResValue.ResValue(R.string.ebt_cash_row_link_card),
    subtitle = if (valsaVexRowValues.isConnected) {
      /**
       * When connected, remainingTransfers picks the plural form of the resource. For example, a
       * count of 3 selects the form for three.
       */
      StringOrResValue.ResValue(
        R.plurals.ebt_cash_remain_to_transfer,
        pluralsQuantity = valsaVexRowValues.remainingTransfers,
      )
    } else {
      // When not connected, a fixed string is shown and remainingTransfers is ignored.
      StringOrResValue.ResValue(R.string.ebt_cash_button)
    },
  ),
  secondaryButton = null,
)
