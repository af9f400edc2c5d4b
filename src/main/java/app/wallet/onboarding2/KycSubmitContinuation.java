/*
 * Holds the result and the resume label for a suspended handleAccountApprovedOutput call, and
 * re-enters that method with itself.
 */
package app.wallet.onboarding2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KycSubmitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final WalletOnboardingViewModel viewModel;

   public KycSubmitContinuation(WalletOnboardingViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit is set so the method resumes at its saved label.
      this.label |= Integer.MIN_VALUE;
      return this.viewModel.handleAccountApprovedOutput(null, this);
   }
}
