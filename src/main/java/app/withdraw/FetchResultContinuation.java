/*
 * Suspension frame for WithdrawConfirmationViewModel.verifyPasscode. On resume it stores the
 * result, sets the sign bit of state, and calls verifyPasscode again with itself.
 */
package app.withdraw;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchResultContinuation extends ContinuationImpl {
   public Object result;
   public int state;
   public final WithdrawConfirmationViewModel owner;

   public FetchResultContinuation(WithdrawConfirmationViewModel owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.owner.verifyPasscode(this);
   }
}
