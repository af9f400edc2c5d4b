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
data class Minor(
  val achSpeed: String,
  val achLimit: String,
  val debitLimit: String,
  val isAccountPartiallyClosed: Boolean,
  val otcWithdrawalEnabled: Boolean,
  val withdrawalsRemaining: Int,
  val withdrawalResetTime: ZonedDateTime?
) : MoveFundsInput {

  /**
   * List order is display order: ErrorAction, ConfirmationAction, then DetailsAction. A partially
   * closed account drops both actions, and the sheet state entry always comes last.
   */
  override val items: ItemList
    get() = listOfNotNull(
      if (!isAccountPartiallyClosed) ErrorAction else null,
      if (!isAccountPartiallyClosed) ConfirmationAction else null,
      if (otcWithdrawalEnabled) DetailsAction(withdrawalsRemaining, withdrawalResetTime) else null,
      createSheetState(isAccountPartiallyClosed, SheetType.MINOR, null, 12)
    ).toPersistentList()
}
