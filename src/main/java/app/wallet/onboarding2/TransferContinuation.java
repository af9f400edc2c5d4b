/*
 * Holds the result and the resume label for a suspended handlePaycardRequirements call, and
 * re-enters that method with itself.
 */
package app.wallet.onboarding2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransferContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final WalletOnboardingViewModel viewModel;

   public TransferContinuation(WalletOnboardingViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.viewModel.handlePaycardRequirements(null, this);
   }
}
