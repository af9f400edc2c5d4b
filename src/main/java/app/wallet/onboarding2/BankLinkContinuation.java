/*
 * Saves a SheetAction and the resume label while handleAccountTypeSelection is suspended, then
 * re-enters that view-model method with itself once the result is delivered.
 */
package app.wallet.onboarding2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.parcelables.SheetAction;

public final class BankLinkContinuation extends ContinuationImpl {
   public SheetAction sheetAction;
   public Object result;
   public int label;
   public final WalletOnboardingViewModel viewModel;

   public BankLinkContinuation(WalletOnboardingViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   public final Object invokeSuspend(Object result) {
      // The delivered value is stored first so the re-entered method can read it.
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.viewModel.handleAccountTypeSelection(null, this);
   }
}
