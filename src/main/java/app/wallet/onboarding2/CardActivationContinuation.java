/*
 * Preserves the locals of loadInstantCardStatus across suspensions (a Mutex, an Either response,
 * an UnknownError, three ints, a flag and an object) and re-enters that method with itself on
 * resume.
 */
package app.wallet.onboarding2;

import com.alleria.networking.api.models.Either;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model.UnknownError;

public final class CardActivationContinuation extends ContinuationImpl {
   public boolean savedFlag;
   public int firstInt;
   public int secondInt;
   public int thirdInt;
   /**
    * Keeping the Mutex here means the same lock object is still in hand after the call resumes.
    */
   public kotlinx.coroutines.sync.Mutex lock;
   public Object savedObject;
   public Either response;
   public UnknownError unknownError;
   public Object result;
   public int label;
   public final WalletOnboardingViewModel viewModel;

   public CardActivationContinuation(WalletOnboardingViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.viewModel.loadInstantCardStatus(this);
   }
}
