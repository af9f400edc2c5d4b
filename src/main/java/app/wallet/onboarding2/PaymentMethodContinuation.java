/*
 * Suspension state for WalletOnboardingViewModel.onInput; invokeSuspend stores the delivered
 * result, flags the label and calls onInput again with this object.
 */
package app.wallet.onboarding2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PaymentMethodContinuation extends ContinuationImpl {
   /**
    * Keeps onInput's view model, two objects, a counter and two flags across
    * suspensions.
    */
   public WalletOnboardingViewModel savedViewModel;
   public Object firstObject;
   public Object secondObject;
   public int savedInt;
   public boolean firstFlag;
   public boolean secondFlag;
   public Object result;
   public int label;
   public final WalletOnboardingViewModel viewModel;

   public PaymentMethodContinuation(WalletOnboardingViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Integer.MIN_VALUE is OR-ed in, so the label keeps its low bits while its sign marks a
      // resume.
      this.label |= Integer.MIN_VALUE;
      return this.viewModel.onInput(null, this);
   }
}
