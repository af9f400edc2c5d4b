/*
 * Keeps only the awaited result and the resume label for a suspended updateAddress call, and
 * re-enters WalletOnboardingViewModel.updateAddress with itself on resume.
 */
package app.wallet.onboarding2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AddressValidationContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final WalletOnboardingViewModel viewModel;

   public AddressValidationContinuation(WalletOnboardingViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR-ing in Integer.MIN_VALUE flags the label so the re-entered call knows it is resuming.
      this.label |= Integer.MIN_VALUE;
      int version = WalletOnboardingViewModel.$stable;
      return this.viewModel.updateAddress(null, this);
   }
}
