/*
 * Carries the locals of fetchTermsState across suspensions (a list, a Mutex, an Either response, a
 * state holder, five ints and a flag) and re-enters that method with itself when resumed.
 */
package app.wallet.onboarding2;

import com.alleria.networking.api.models.Either;
import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorStateHolder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class OnboardingSubmitContinuation extends ContinuationImpl {
   public int label;
   public List savedList;
   /**
    * Stored here so the suspended code still has the same lock after it resumes.
    */
   public kotlinx.coroutines.sync.Mutex lock;
   public Object savedObject;
   public Either response;
   public WalletOnboardingCoordinatorStateHolder stateHolder;
   public int firstInt;
   public int secondInt;
   public int thirdInt;
   public int fourthInt;
   public int fifthInt;
   public boolean savedFlag;
   public Object result;
   public final WalletOnboardingViewModel viewModel;

   public OnboardingSubmitContinuation(WalletOnboardingViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit tells a resumption apart from a fresh call.
      this.label |= Integer.MIN_VALUE;
      return this.viewModel.fetchTermsState(null, this);
   }
}
