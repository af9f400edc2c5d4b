/*
 * Carries a CardAccount and the resume label across a suspension of processCardAccount, and
 * re-enters that WalletOnboardingViewModel method with itself on resume.
 */
package app.wallet.onboarding2;

import com.alleria.models.api.wallet.CardAccount;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CardAccountContinuation extends ContinuationImpl {
   public CardAccount cardAccount;
   public Object result;
   public int label;
   public final WalletOnboardingViewModel viewModel;

   public CardAccountContinuation(WalletOnboardingViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit tells processCardAccount to continue from this object's label instead of
      // starting over.
      this.label |= Integer.MIN_VALUE;
      return this.viewModel.processCardAccount(null, this);
   }
}
