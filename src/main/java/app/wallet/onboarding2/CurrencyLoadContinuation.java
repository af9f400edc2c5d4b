/*
 * Saves a string and the resume label while handlePasscodeEntry is suspended, and re-enters that
 * method with itself once the result arrives.
 */
package app.wallet.onboarding2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CurrencyLoadContinuation extends ContinuationImpl {
   public String savedString;
   public Object result;
   public int label;
   public final WalletOnboardingViewModel viewModel;

   public CurrencyLoadContinuation(WalletOnboardingViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks the call as resumed.
      this.label |= Integer.MIN_VALUE;
      return this.viewModel.handlePasscodeEntry(null, this);
   }
}
