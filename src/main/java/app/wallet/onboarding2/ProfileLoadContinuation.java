/*
 * Preserves the locals of checkWalletState across suspensions (a state holder, a Mutex, the
 * success and failure branches of an Either, an UnknownError and three ints) and re-enters that
 * method with itself on resume.
 */
package app.wallet.onboarding2;

import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorStateHolder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.alleria.networking.api.models.Either;
import app.model.UnknownError;

public final class ProfileLoadContinuation extends ContinuationImpl {
   public WalletOnboardingCoordinatorStateHolder stateHolder;
   public ProfileLoadContinuation continuation;
   public kotlinx.coroutines.sync.Mutex lock;
   /**
    * Success and failure are kept in separately typed fields rather than as one Either.
    */
   public Either.Success success;
   public Either.Failure failure;
   public UnknownError unknownError;
   public int firstInt;
   public int secondInt;
   public int thirdInt;
   public Object result;
   public int label;
   public final WalletOnboardingViewModel viewModel;

   public ProfileLoadContinuation(WalletOnboardingViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.viewModel.checkWalletState(this);
   }
}
