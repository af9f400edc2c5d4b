/*
 * Keeps the awaited result and the resume label for awaitCoordinatorState, and re-enters that
 * method with itself once resumed.
 */
package app.wallet.onboarding2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShippingLoadContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final WalletOnboardingViewModel viewModel;

   public ShippingLoadContinuation(WalletOnboardingViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit is set so the call resumes at its saved label.
      this.label |= Integer.MIN_VALUE;
      return this.viewModel.awaitCoordinatorState(this);
   }
}
