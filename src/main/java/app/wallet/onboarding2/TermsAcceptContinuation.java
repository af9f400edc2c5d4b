/*
 * Saves a flag and an int while routeAfterKyc is suspended, then re-enters that method with itself
 * on resume.
 */
package app.wallet.onboarding2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TermsAcceptContinuation extends ContinuationImpl {
   public boolean savedFlag;
   public int savedInt;
   public Object result;
   public int label;
   public final WalletOnboardingViewModel viewModel;

   public TermsAcceptContinuation(WalletOnboardingViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Re-entry passes false for the boolean parameter; the resumed call continues from the saved
      // fields.
      return this.viewModel.routeAfterKyc(false, this);
   }
}
