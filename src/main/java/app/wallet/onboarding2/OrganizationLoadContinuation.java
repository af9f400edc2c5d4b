/*
 * Saves a TermsState and the resume label while handleCardTermsPrimer is suspended, and re-enters
 * that method with itself on resume.
 */
package app.wallet.onboarding2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.terms.TermsState;

public final class OrganizationLoadContinuation extends ContinuationImpl {
   public TermsState termsState;
   public Object result;
   public int label;
   public final WalletOnboardingViewModel viewModel;

   public OrganizationLoadContinuation(WalletOnboardingViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit lets handleCardTermsPrimer detect that it is being resumed.
      this.label |= Integer.MIN_VALUE;
      return this.viewModel.handleCardTermsPrimer(null, this);
   }
}
