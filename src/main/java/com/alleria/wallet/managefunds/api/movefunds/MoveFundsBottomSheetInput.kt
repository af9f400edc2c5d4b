/*
 * Builds the ordered rows of the move funds sheet for each account kind. Each items getter makes a
 * new list on every read: listOfNotNull drops the rows whose flag is off, and the result is frozen
 * as a persistent list. Row types arrive under import aliases: ErrorAction is FindAnAtmRow,
 * ConfirmationAction is SavingsRow, DetailsAction is OtcWithdrawalRow, ConfirmationEffect is
 * DebitCardRow, OutputEffect is AchRow and DialogEffect is BillPayRow.
 */
package com.alleria.wallet.managefunds.api.movefunds

import app.coordinator.ScreenInput
import app.parcel4.MoveFundsInput
import app.parcel4.SheetType
import fundsmodel.AchRow as OutputEffect
import fundsmodel.BillPayRow as DialogEffect
import fundsmodel.DebitCardRow as ConfirmationEffect
import fundsmodel.FindAnAtmRow as ErrorAction
import fundsmodel.OtcWithdrawalRow as DetailsAction
import fundsmodel.SavingsRow as ConfirmationAction
import fundsmodel.createSheetState
import java.time.ZonedDateTime
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.parcelize.Parcelize

/**
 * What the move funds bottom sheet is opened with, one case for each kind of wallet account; each
 * case lists the sheet's rows ([items]) in display order.
 */
sealed class MoveFundsBottomSheetInput : MoveFundsInput, ScreenInput {

    @Parcelize
    data class Minor(
      val achSpeed: String,
      val achLimit: String,
      val debitLimit: String,
      val isAccountPartiallyClosed: Boolean,
      val otcWithdrawalEnabled: Boolean,
      val withdrawalsRemaining: Int,
      val withdrawalResetTime: ZonedDateTime?
    ) : MoveFundsBottomSheetInput() {

      /**
       * A partially closed account loses ErrorAction and ConfirmationAction. DetailsAction follows
       * them when OTC withdrawal is on, and the createSheetState entry goes last with no org name.
       */
      override val items: ImmutableList<Any?>
        get() = listOfNotNull(
          if (!isAccountPartiallyClosed) ErrorAction else null,
          if (!isAccountPartiallyClosed) ConfirmationAction else null,
          if (otcWithdrawalEnabled) DetailsAction(withdrawalsRemaining, withdrawalResetTime) else null,
          createSheetState(isAccountPartiallyClosed, SheetType.MINOR, null)
        ).toPersistentList()
    }

    @Parcelize
    data class Paycard (
      val isAccountPartiallyClosed: Boolean,
      val otcWithdrawalEnabled: Boolean,
      val withdrawalsRemaining: Int,
      val withdrawalResetTime: ZonedDateTime?
    ) : MoveFundsBottomSheetInput() {

      /**
       * These are the same rows as Minor's, but DetailsAction sits between ErrorAction and
       * ConfirmationAction.
       */
      override val items: ImmutableList<Any?>
        get() = listOfNotNull(
          if (!isAccountPartiallyClosed) ErrorAction else null,
          if (otcWithdrawalEnabled) DetailsAction(withdrawalsRemaining, withdrawalResetTime)
          else null,
          if (!isAccountPartiallyClosed) ConfirmationAction else null,
          createSheetState(isAccountPartiallyClosed, SheetType.PAYCARD, null)
        ).toPersistentList()
    }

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
    ) : MoveFundsBottomSheetInput() {

      /**
       * A restricted account gets the short list, ending in the createSheetState entry built with
       * orgName; the limits and the bill pay and OTC flags are not read on this branch.
       */
      override val items: ImmutableList<Any?>
        get() = if (isRestricted) {
          listOfNotNull(
            if (!isAccountPartiallyClosed) ErrorAction else null,
            if (!isAccountPartiallyClosed) ConfirmationAction else null,
            createSheetState(isAccountPartiallyClosed, SheetType.STANDARD, orgName)
          ).toPersistentList()
        } else {
          // The debit card and ACH rows always lead. Example: not partially closed, OTC off, bill
          // pay on gives ConfirmationEffect, OutputEffect, ErrorAction, DialogEffect,
          // ConfirmationAction.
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
}
