package app.withdraw;

import app.accounts.BackAccountOutput;
import app.accounts.CloseAccountOutput;
import app.accounts.DisconnectAccountOutput;
import app.accounts.ManageAccountOutput;
import app.accounts.ReconnectAccountOutput;
import app.accounts.RemoveAccountOutput;

import app.banking.BankingBackClicked;
import app.banking.BankingHelpClicked;
import app.banking.BankingNextClicked;
import app.banking.BankingPrivacyClicked;
import app.banking.BankingRetryClicked;
import app.banking.BankingSkipClicked;
import app.banking.BankingTermsClicked;

import app.cards.CardsBackClicked;
import app.cards.CardsCloseClicked;
import app.cards.CardsNextClicked;

import app.earnings.EarningsBackClicked;
import app.earnings.EarningsHistoryClicked;
import app.earnings.EarningsInfoClicked;
import app.earnings.EarningsRetryClicked;

import app.payout.PayoutBackClicked;
import app.payout.PayoutNextClicked;
import app.payout.PayoutSkipClicked;

import app.sheets.ConfirmAction;
import app.wallet.atmlimits.DismissAction;

import app.support.SupportBackClicked;
import app.support.SupportChatClicked;
import app.support.SupportEmailClicked;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A zero-argument click callback that sends one fixed singleton action to onAction, chosen by
 * kind. Cases 0 to 28 each name an action. Kinds 21 and 22 both send ConfirmAction, and every
 * other value sends BackAccountOutput. Each call dispatches exactly one action and returns Unit.
 */
public final class WithdrawActionLambda implements Function0 {
   /**
    * Not validated. Any value outside 0 to 28, including negatives, falls to the default branch.
    */
   public final int kind;
   public final Function1 onAction;

   public WithdrawActionLambda(Function1 onAction, int kind) {
      this.kind = kind;
      this.onAction = onAction;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      // Kinds are grouped by screen: 0 withdraw confirm, 1 to 3 payout, 4 to 7 earnings, 8 to 14
      // banking, 15 to 17 support, 18 to 20 cards, 21 to 23 sheet confirm and dismiss, and 24
      // onward account outputs.
      case 0:
         this.onAction.invoke(WithdrawConfirmClicked.INSTANCE);
         break;
      case 1:
         this.onAction.invoke(PayoutNextClicked.INSTANCE);
         break;
      case 2:
         this.onAction.invoke(PayoutSkipClicked.INSTANCE);
         break;
      case 3:
         this.onAction.invoke(PayoutBackClicked.INSTANCE);
         break;
      case 4:
         this.onAction.invoke(EarningsBackClicked.INSTANCE);
         break;
      case 5:
         this.onAction.invoke(EarningsInfoClicked.INSTANCE);
         break;
      case 6:
         this.onAction.invoke(EarningsHistoryClicked.INSTANCE);
         break;
      case 7:
         this.onAction.invoke(EarningsRetryClicked.INSTANCE);
         break;
      case 8:
         this.onAction.invoke(BankingBackClicked.INSTANCE);
         break;
      case 9:
         this.onAction.invoke(BankingNextClicked.INSTANCE);
         break;
      case 10:
         this.onAction.invoke(BankingSkipClicked.INSTANCE);
         break;
      case 11:
         this.onAction.invoke(BankingHelpClicked.INSTANCE);
         break;
      case 12:
         this.onAction.invoke(BankingTermsClicked.INSTANCE);
         break;
      case 13:
         this.onAction.invoke(BankingPrivacyClicked.INSTANCE);
         break;
      case 14:
         this.onAction.invoke(BankingRetryClicked.INSTANCE);
         break;
      case 15:
         this.onAction.invoke(SupportBackClicked.INSTANCE);
         break;
      case 16:
         this.onAction.invoke(SupportChatClicked.INSTANCE);
         break;
      case 17:
         this.onAction.invoke(SupportEmailClicked.INSTANCE);
         break;
      case 18:
         this.onAction.invoke(CardsBackClicked.INSTANCE);
         break;
      case 19:
         this.onAction.invoke(CardsNextClicked.INSTANCE);
         break;
      case 20:
         this.onAction.invoke(CardsCloseClicked.INSTANCE);
         break;
      case 21:
         this.onAction.invoke(ConfirmAction.INSTANCE);
         break;
      // Same action as kind 21, so callers may use either value with the same effect.
      case 22:
         this.onAction.invoke(ConfirmAction.INSTANCE);
         break;
      case 23:
         this.onAction.invoke(DismissAction.INSTANCE);
         break;
      case 24:
         // From here to the default branch, each kind sends an account output instead of a click
         // action.
         this.onAction.invoke(DisconnectAccountOutput.INSTANCE);
         break;
      case 25:
         this.onAction.invoke(ReconnectAccountOutput.INSTANCE);
         break;
      case 26:
         this.onAction.invoke(ManageAccountOutput.INSTANCE);
         break;
      case 27:
         this.onAction.invoke(RemoveAccountOutput.INSTANCE);
         break;
      case 28:
         this.onAction.invoke(CloseAccountOutput.INSTANCE);
         break;
      // Covers kind 29 and every value not matched above.
      default:
         this.onAction.invoke(BackAccountOutput.INSTANCE);
      }

      // Unit is returned whatever kind was used, as callers of Function0 expect a value.
      return Unit.INSTANCE;
   }
}
