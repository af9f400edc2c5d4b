package com.alleria.wallet.managefunds.api.movefunds

import kotlinx.parcelize.Parcelize
import sheet.ConfirmationAction
import sheet.ConfirmationEffect
import sheet.DetailsAction
import sheet.DialogEffect
import sheet.ErrorAction
import app.parcel4.MoveFundsInput
import sheet.OutputEffect
import app.parcel4.SheetType
import ui.createSheetState
import lists.toPersistentList
import java.time.ZonedDateTime
import model.ItemList

@Parcelize
data class Standard(
  val achSpeed: String,
  val achLimit: String,
  val debitLimit: String,
  val isAccountPartiallyClosed: Boolean,
  val billPayEnabled: Boolean,
  val otcWithdrawalEnabled: Boolean,
  val withdrawalsRemaining: Int,
  val withdrawalResetTime: ZonedDateTime?,
  val isRestricted: Boolean,
  val orgName: String
) : MoveFundsInput {

  /**
   * Restricted accounts get only the two actions plus a sheet state that carries orgName. Limits,
   * bill pay and OTC details are left out.
   */
  override val items: ItemList
    get() = if (isRestricted) {
      listOfNotNull(
        if (!isAccountPartiallyClosed) ErrorAction else null,
        if (!isAccountPartiallyClosed) ConfirmationAction else null,
        createSheetState(isAccountPartiallyClosed, SheetType.STANDARD, orgName, 8)
      ).toPersistentList()
    } else {
      // Unrestricted accounts get no sheet state. The debit and ACH limit effects are always
      // listed first, even for a partially closed account.
      listOfNotNull(
        ConfirmationEffect(debitLimit),
        OutputEffect(achLimit, achSpeed),
        if (!isAccountPartiallyClosed) ErrorAction else null,
        if (otcWithdrawalEnabled) DetailsAction(withdrawalsRemaining, withdrawalResetTime) else null,
        if (billPayEnabled) DialogEffect else null,
        if (!isAccountPartiallyClosed) ConfirmationAction else null
      ).toPersistentList()
    }
}
