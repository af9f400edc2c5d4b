/*
 * Suspension frame for WithdrawConfirmationViewModel.trackTransferAnalytics. On resume it saves
 * the result, sets the sign bit of state, and re-enters that method with itself.
 */
package app.withdraw;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
   public Object result;
   public int state;
   public final WithdrawConfirmationViewModel owner;

   public LoadContinuation(WithdrawConfirmationViewModel owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.owner.trackTransferAnalytics(this);
   }
}
