package com.alleria.wallet.managefunds.api.movefunds

import kotlinx.parcelize.Parcelize
import sheet.ConfirmationAction
import sheet.DetailsAction
import sheet.ErrorAction
import app.parcel4.MoveFundsInput
import app.parcel4.SheetType
import ui.createSheetState
import lists.toPersistentList
import java.time.ZonedDateTime
import model.ItemList

@Parcelize
data class Paycard (
  val isAccountPartiallyClosed: Boolean,
  val otcWithdrawalEnabled: Boolean,
  val withdrawalsRemaining: Int,
  val withdrawalResetTime: ZonedDateTime?
) : MoveFundsInput {

  /**
   * Unlike Minor, DetailsAction sits between ErrorAction and ConfirmationAction. A partially
   * closed account drops both actions, and the sheet state comes last.
   */
  override val items: ItemList
    get() = listOfNotNull(
      if (!isAccountPartiallyClosed) ErrorAction else null,
      if (otcWithdrawalEnabled) DetailsAction(withdrawalsRemaining, withdrawalResetTime)
      else null,
      if (!isAccountPartiallyClosed) ConfirmationAction else null,
      createSheetState(isAccountPartiallyClosed, SheetType.PAYCARD, null, 4)
    ).toPersistentList()
}
