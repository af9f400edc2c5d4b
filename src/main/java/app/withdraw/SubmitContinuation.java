/*
 * Suspension frame for WithdrawConfirmationViewModel.submitTransfer. Its fields keep that method's
 * locals across suspensions: a mutex, the Either response, an error, four ints and a nested
 * continuation. invokeSuspend saves the resume value, sets the sign bit of stateBits, and calls
 * submitTransfer again with this object.
 */
package app.withdraw;

import app.model.UnknownError;

import com.alleria.networking.api.models.Either;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubmitContinuation extends ContinuationImpl {
   public String value;
   public SubmitContinuation continuation;
   public kotlinx.coroutines.sync.Mutex holder;
   public Either response;
   public UnknownError error;
   public int i;
   public int j;
   public int k;
   public int n;
   public Object result;
   public int stateBits;
   public final WithdrawConfirmationViewModel owner;

   public SubmitContinuation(WithdrawConfirmationViewModel owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumed call, matching how the other continuations here flag
      // re-entry.
      this.stateBits |= Integer.MIN_VALUE;
      return this.owner.submitTransfer(this);
   }
}
