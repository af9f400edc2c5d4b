/*
 * Holds one suspended call's state (a saved int, a logging tag delegate and the resume label) and
 * passes control back to ContinuationBlock.resume when the coroutine resumes.
 */
package app.onboarding.mapping;

import blocks.ContinuationBlock;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.logging.LoggerTagDelegate;

public final class StateContinuation extends ContinuationImpl {
   public int savedInt;
   public LoggerTagDelegate tagDelegate;
   public Object result;
   public int label;
   public final ContinuationBlock block;

   public StateContinuation(ContinuationBlock block, ContinuationImpl completion) {
      super(completion);
      this.block = block;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks this as a resume rather than a fresh call.
      this.label |= Integer.MIN_VALUE;
      return this.block.resume(this);
   }
}
