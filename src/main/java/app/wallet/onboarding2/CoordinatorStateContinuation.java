/*
 * Keeps the locals of handleKycPrecursor across suspensions (a coordinator state holder, a saved
 * view model, an int and two flags) and re-enters that method with itself when the coroutine
 * resumes.
 */
package app.wallet.onboarding2;

import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorStateHolder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoordinatorStateContinuation extends ContinuationImpl {
   public WalletOnboardingCoordinatorStateHolder stateHolder;
   /**
    * A view model saved as a local, distinct from the final viewModel used for re-entry.
    */
   public WalletOnboardingViewModel savedViewModel;
   public int savedInt;
   public boolean firstFlag;
   public boolean secondFlag;
   public Object result;
   public int label;
   public final WalletOnboardingViewModel viewModel;

   public CoordinatorStateContinuation(WalletOnboardingViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.viewModel.handleKycPrecursor(null, this);
   }
}
