/*
 * Carries a coordinator state holder, a TermsState and an int across suspensions of handleTerms,
 * and re-enters that method with itself on resume.
 */
package app.wallet.onboarding2;

import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorStateHolder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.terms.TermsState;

public final class SignupStatusContinuation extends ContinuationImpl {
   public WalletOnboardingCoordinatorStateHolder stateHolder;
   public TermsState termsState;
   public int savedInt;
   public Object result;
   public int label;
   public final WalletOnboardingViewModel viewModel;

   public SignupStatusContinuation(WalletOnboardingViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit makes handleTerms continue from this object's saved label instead of starting
      // fresh.
      this.label |= Integer.MIN_VALUE;
      return this.viewModel.handleTerms(null, this);
   }
}
