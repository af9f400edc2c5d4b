/*
 * Carries the locals of processOnboardingState across suspensions (a state holder, a Mutex, an
 * Either response, ApiError and UnknownError values and five ints) and re-enters that method with
 * itself on resume.
 */
package app.wallet.onboarding2;

import com.alleria.networking.api.models.Either;
import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorStateHolder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model.ApiError;
import app.model.UnknownError;

public final class CardOrderContinuation extends ContinuationImpl {
   public int label;
   public WalletOnboardingCoordinatorStateHolder stateHolder;
   /**
    * A continuation of this same type, kept as one of the saved values.
    */
   public CardOrderContinuation continuation;
   public kotlinx.coroutines.sync.Mutex lock;
   public ApiError apiError;
   public Either response;
   public UnknownError unknownError;
   public int firstInt;
   public int secondInt;
   public int thirdInt;
   public int fourthInt;
   public int fifthInt;
   public Object result;
   public final WalletOnboardingViewModel viewModel;

   public CardOrderContinuation(WalletOnboardingViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // With the sign bit set, processOnboardingState treats the call as a resumption and reads
      // its state from these fields.
      this.label |= Integer.MIN_VALUE;
      return this.viewModel.processOnboardingState(this);
   }
}
